/*
 * Hosts the app's home screen: four week cards, a side drawer of links and settings, a native ad,
 * and the in-app purchase that removes ads. onCreate applies the saved or device language before
 * inflating views, then sets up the history entry, billing and ads, and binds the views; onResume
 * re-registers every click listener. Each click handler clears its own listener before starting an
 * activity, so a double tap cannot launch twice, and the next onResume restores it. Billing
 * connects in the background, loads the single in-app product, and marks the user premium through
 * the "isPremiumUser" preference that the ad code checks.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityMainBinding
import com.welralio.upperbodyworkout.chestfitness.databinding.DialogExitBinding
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutNativeExitBinding
import com.welralio.upperbodyworkout.chestfitness.room.HistoryEntity
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList
import com.selrizo.ads.core.ConsentForm
import com.selrizo.ads.core.loadAndPopulateNativeAd
import com.selrizo.ads.core.preLoadNative
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener {

    /**
     * View binding inflated in onCreate; every view lookup and click comparison in onClick goes
     * through it, so it must be set before setupListeners runs.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Read once from preferences in initVars, and only loadAds uses it; a purchase made later in
     * this session does not change it.
     */
    private var isPremiumMember = false
    /**
     * Built once in initVars and reused by every showExitDialog call; onDestroy dismisses it only
     * after checking it was initialized.
     */
    private lateinit var dialogExit: Dialog
    private lateinit var bindingDialog: DialogExitBinding
    /**
     * Native ad preloaded by loadAds for the exit dialog; it stays null until the load succeeds,
     * and onDestroy releases it.
     */
    private var exitNativeAd: NativeAd? = null
    /**
     * Captured once when the activity is constructed, so an activity that stays open past midnight
     * keeps the earlier day.
     */
    private val date = getCurrentDateTime()
    /**
     * Month and day are not zero-padded in this format, and the history check in initVars compares
     * stored dates against this exact text.
     */
    private val strDate = date.toString("yyyy/M/d")
    private var adView: AdView? = null
    /**
     * Counts failed billing connections; connectToGooglePlay stops retrying once it reaches 20.
     */
    private var retryCount = 0
    private lateinit var viewModel: ChestViewModel
    private lateinit var billingClient: BillingClient
    /**
     * Product details from the last query; purchaseProduct buys only the first entry.
     */
    private val products = arrayListOf<ProductDetails>()

    @Inject
    lateinit var applicationScope: CoroutineScope
    /**
     * Created on first access, which is the visibility check in setupViews.
     */
    private val consentForm: Lazy<ConsentForm> = lazy { ConsentForm(false, this) }

    private fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    /**
     * Builds a new SimpleDateFormat on each call and formats the receiver with the given pattern
     * and locale.
     */
    private fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    /**
     * The order matters: the language must be applied before the layout is inflated so the strings
     * resolve in the chosen language, and initVars must create the dialog, view model and billing
     * client before setupViews and the listeners use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadLocale()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVars()

        loadAds()

        setupViews()
    }

    /**
     * Listeners are attached here and not in onCreate because the click handlers remove their own
     * listener before starting another screen; returning to this screen turns them back on.
     */
    override fun onResume() {
        super.onResume()

        setupListeners()
    }

    /**
     * Enabled from the start; it is registered in setupListeners with this activity as owner, so
     * it follows the activity lifecycle.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back first closes an open drawer, and only when the drawer is closed does it ask
            // whether to leave the app.
            if (binding.dlMain.isDrawerOpen(GravityCompat.START)) {
                binding.dlMain.closeDrawer(GravityCompat.START)
            } else {
                showExitDialog()
            }
        }
    }

    /**
     * Chooses the language for this session: on the first run it uses the device language from a
     * fixed list and clears the first-run flag, and on later runs it uses the stored
     * "selectedLocale", which defaults to "en".
     */
    private fun loadLocale() {
        val isFirstTime = ChestPrefs.getBoolean(this, "isFirstTime", true)

        if (isFirstTime) {
            // The flag is cleared before the language is chosen, so this branch runs only once per
            // install.
            ChestPrefs.setBoolean(this, "isFirstTime", false)
            // On first launch use the device language if it is supported, otherwise English
            when (Locale.getDefault().language) {
                "ar",
                "fa",
                "bn",
                "es",
                "fr",
                "hi",
                "in",
                "ko",
                "pt",
                "ru",
                "tr",
                "zh",
                "de",
                "ja" -> {
                    Locale.getDefault().language.also {
                        Util.setLocale(this, it)
                    }
                }

                else -> {
                    Util.setLocale(this, "en")
                }
            }
        } else {
            // If nothing was ever saved under "selectedLocale", this falls back to English.
            val language = ChestPrefs.getString(this, "selectedLocale", "en")

            Util.setLocale(this, language)
        }
    }

    /**
     * Creates the long-lived objects for this screen: the premium flag, view model, exit dialog
     * and billing client. It then starts the billing connection and makes sure a history row
     * exists for today.
     */
    private fun initVars() {
        ChestApp.sendFirebaseEvent("Main", "OnCreate")

        Util.initDays(this)

        isPremiumMember = ChestPrefs.getBoolean(this, "isPremiumUser", false)

        // Scoped to this activity, so it survives configuration changes.
        viewModel = ViewModelProvider(this).get(ChestViewModel::class.java)

        bindingDialog = DialogExitBinding.inflate(layoutInflater)

        // Not cancelable, so a tap outside or a back press cannot close it; only the Cancel and
        // Confirm buttons set up in showExitDialog dismiss it.
        dialogExit =
            MaterialAlertDialogBuilder(this).setView(bindingDialog.root).setCancelable(false)
                .create()
        // Stretches the dialog to full width, anchors it to the bottom of the screen, dims the
        // content behind it and gives it a white background.
        dialogExit.window?.apply {
            val params = attributes
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = params
            setBackgroundDrawable(Color.WHITE.toDrawable())
        }

        retryCount = 0

        // Purchases that finish through the billing flow arrive in this listener; each one goes to
        // checkPurchase for acknowledgement.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult, purchaseList ->
                Log.e("BillingTag", "onStart: ${purchaseList?.size}")

                // Cancelled or failed results, and a null list, are ignored.
                if (billingResult.responseCode == OK && purchaseList != null) {
                    purchaseList.forEach { purchase ->
                        checkPurchase(purchase)
                    }
                }
            }.build()

        // Must run after the billing client is built, because connectToGooglePlay starts its
        // connection.
        connectToGooglePlay()

        // Add an empty history entry for today unless one already exists
        applicationScope.launch(Dispatchers.IO) {
            // Runs on the injected application scope, so the check is not cancelled if this
            // activity is destroyed; it scans every stored row and inserts a row with zeroed
            // counters only when no row has today's date text.
            val listHistoryData = viewModel.getHistory()

            var insertDate = true
            if (listHistoryData.isNotEmpty()) {
                listHistoryData.forEach {
                    if (it.date == strDate) {
                        insertDate = false
                    }
                }
            }

            if (insertDate) {
                val historyEntity = HistoryEntity(strDate, 0, 0, 0, 0)

                viewModel.insertHistory(historyEntity)
            }
        }
    }

    /**
     * Does nothing for premium users. Otherwise it loads the inline native ad into the main
     * container and preloads a second ad for the exit dialog, and each result is reported as an
     * analytics event.
     */
    private fun loadAds() {
        if (!isPremiumMember) {
            ChestApp.sendFirebaseEvent("Main", "Native_loading")

            loadAndPopulateNativeAd(
                binding.flNativeMain,
                this.getString(R.string.native_ad_id),
                com.selrizo.ads.R.layout.native_small_template_categoryc,
                {
                    ChestApp.sendFirebaseEvent("Main", "Native_loaded")
                },
                {
                    ChestApp.sendFirebaseEvent("Main", "Native_failed")
                })

            ChestApp.sendFirebaseEvent("Main", "Exit_native_loading")

            preLoadNative(
                this.getString(R.string.native_ad_id),
                { nativeAd ->
                    ChestApp.sendFirebaseEvent("Main", "Exit_native_loaded")
                    // The ad may arrive after onDestroy has run; onDestroy would then never
                    // release it, so it is destroyed here.
                    if (isDestroyed) {
                        nativeAd.destroy()
                    } else {
                        exitNativeAd = nativeAd
                    }
                },
                { ChestApp.sendFirebaseEvent("Main", "Exit_native_failed") })
        }
    }

    /**
     * Applies the status bar color and the images, and shows or hides the ad and drawer items
     * based on preferences.
     */
    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.green_A100), false)

        Glide.with(this).asBitmap().load(R.drawable.ic_week_1).into(binding.acivWeek1)
        Glide.with(this).asBitmap().load(R.drawable.ic_week_2).into(binding.acivWeek2)
        Glide.with(this).asBitmap().load(R.drawable.ic_week_3).into(binding.acivWeek3)
        Glide.with(this).asBitmap().load(R.drawable.ic_week_4).into(binding.acivWeek4)
        // For "ar" and "fa" the mirrored next arrows are loaded so they point the right way in
        // right-to-left layouts.
        if (ChestPrefs.getString(this, "selectedLocale", "en") == "ar" || ChestPrefs.getString(
                this,
                "selectedLocale",
                "en"
            ) == "fa"
        ) {
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next_ar).into(binding.acivNextWeek1)
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next_ar).into(binding.acivNextWeek2)
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next_ar).into(binding.acivNextWeek3)
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next_ar).into(binding.acivNextWeek4)
        } else {
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next).into(binding.acivNextWeek1)
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next).into(binding.acivNextWeek2)
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next).into(binding.acivNextWeek3)
            Glide.with(this).asBitmap().load(R.drawable.ic_arrow_next).into(binding.acivNextWeek4)
        }

        // Unlike loadAds, this reads the premium preference again instead of using
        // isPremiumMember.
        binding.clNativeAdMain.visibility =
            if (!ChestPrefs.getBoolean(this, "isPremiumUser", false)) View.VISIBLE else View.GONE

        // Reading consentForm.value here is what creates the lazy ConsentForm.
        binding.layoutDrawer.llcUserConsent.visibility =
            if (consentForm.value.isPrivacyOptionsRequired) View.VISIBLE else View.GONE
        binding.layoutDrawer.actvVersion.text = "${this.getString(R.string.app_version)}: 1.38.5"

        binding.layoutDrawer.llcRemoveAds.visibility =
            if (ChestPrefs.getBoolean(this, "isPremiumUser", false)) View.GONE else View.VISIBLE

        with(binding.layoutDrawer) {
            Glide.with(this@MainActivity).load(R.drawable.ic_no_ads).into(acivRemoveAds)
            Glide.with(this@MainActivity).load(R.drawable.ic_user_consent_policy)
                .into(acivUserConsent)
            Glide.with(this@MainActivity).load(R.drawable.ic_settings_selected)
                .into(acivSettings)
            Glide.with(this@MainActivity).load(R.drawable.ic_favorite_selected)
                .into(acivFavorite)
            Glide.with(this@MainActivity).load(R.drawable.ic_rate_us).into(acivRateUs)
            Glide.with(this@MainActivity).load(R.drawable.ic_share).into(acivShare)
            Glide.with(this@MainActivity).load(R.drawable.ic_more_apps).into(acivMoreApps)
            Glide.with(this@MainActivity).load(R.drawable.ic_privacy_policy).into(acivPrivacyPolicy)
        }
    }

    /**
     * Called on every resume and restores the listeners that the click handlers removed.
     */
    private fun setupListeners() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.acivDrawer.setOnClickListener(this)
        binding.mcvWeek1.setOnClickListener(this)
        binding.mcvWeek2.setOnClickListener(this)
        binding.mcvWeek3.setOnClickListener(this)
        binding.mcvWeek4.setOnClickListener(this)
        binding.layoutDrawer.llcRemoveAds.setOnClickListener(this)
        binding.layoutDrawer.llcUserConsent.setOnClickListener(this)
        binding.layoutDrawer.llcSettings.setOnClickListener(this)
        binding.layoutDrawer.llcFavorite.setOnClickListener(this)
        binding.layoutDrawer.llcRateUs.setOnClickListener(this)
        binding.layoutDrawer.llcShare.setOnClickListener(this)
        binding.layoutDrawer.llcMoreApps.setOnClickListener(this)
        binding.layoutDrawer.llcPrivacyPolicy.setOnClickListener(this)
    }

    /**
     * One handler for all registered views; it picks the action by comparing the clicked view to
     * the binding's views.
     */
    override fun onClick(v: View?) {
        // The drawer is closed before the action is chosen; for the drawer button the next line
        // opens it again, so the toggle still works.
        binding.dlMain.closeDrawer(GravityCompat.START)
        when (v) {
            binding.acivDrawer -> binding.dlMain.openDrawer(GravityCompat.START)

            binding.mcvWeek1 -> openWeek(1)

            binding.mcvWeek2 -> openWeek(2)

            binding.mcvWeek3 -> openWeek(3)

            binding.mcvWeek4 -> openWeek(4)

            binding.layoutDrawer.llcRemoveAds -> purchaseProduct()

            binding.layoutDrawer.llcUserConsent -> showUserConsent()

            binding.layoutDrawer.llcSettings -> openSettings()

            binding.layoutDrawer.llcFavorite -> openFavorite()

            binding.layoutDrawer.llcRateUs -> rateUs()

            binding.layoutDrawer.llcShare -> share()

            binding.layoutDrawer.llcMoreApps -> moreApps()

            binding.layoutDrawer.llcPrivacyPolicy -> privacyPolicy()
        }
    }

    /**
     * Clears all four week listeners, not only the one tapped, so a quick second tap on another
     * card cannot start a second screen before this one leaves the foreground.
     */
    private fun openWeek(week: Int) {
        binding.mcvWeek1.setOnClickListener(null)
        binding.mcvWeek2.setOnClickListener(null)
        binding.mcvWeek3.setOnClickListener(null)
        binding.mcvWeek4.setOnClickListener(null)

        ChestApp.sendFirebaseEvent("Main", "Week_clicked_$week")

        // The 1 to 4 week number goes to DaysActivity under the "week" extra.
        startActivity(Intent(this, DaysActivity::class.java).apply { putExtra("week", week) })
    }

    private fun showUserConsent() {
        // Turned back on in onResume, though the consent form does not necessarily leave this
        // activity, so the item stays inert until the next resume.
        binding.layoutDrawer.llcUserConsent.setOnClickListener(null)

        consentForm.value.revokeConsentForm { consentResult ->
            when (consentResult) {
                is ConsentForm.ConsentResult.Success -> consentResult.consentSuccess()
                is ConsentForm.ConsentResult.Failure -> consentResult.consentFailure()
            }
        }
    }

    /**
     * Only logs the consent result; nothing else in this activity reads it.
     */
    private fun ConsentForm.ConsentResult.Success.consentSuccess() {
        Log.d("Testing123", "Consent Granted: ${isGranted}")
    }

    private fun ConsentForm.ConsentResult.Failure.consentFailure() {
        Log.d("Testing123", "Consent failed: ${errorMessage}")
    }

    /**
     * Each navigation handler below removes its own listener first; setupListeners restores it
     * when this activity resumes.
     */
    private fun openSettings() {
        binding.layoutDrawer.llcSettings.setOnClickListener(null)

        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun openFavorite() {
        binding.layoutDrawer.llcFavorite.setOnClickListener(null)

        startActivity(Intent(this, FavoriteActivity::class.java))
    }

    private fun rateUs() {
        binding.layoutDrawer.llcRateUs.setOnClickListener(null)
        ChestApp.sendFirebaseEvent("Main", "Rate_us_clicked")

        // First tries the store app's market scheme for this package.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            // Without history, in a separate task and document, so the store page does not stay on
            // this app's back stack.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }
        // If no app handles the market scheme, it falls back to the web store page, and any other
        // error is only logged.
        try {
            startActivity(goToMarket)
        } catch (_: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (e: Exception) {
            Log.e("Testing123", "rateUs: ${e.message}", e)
        }
    }

    /**
     * Sends a plain-text share intent with a localized message and the store link; if no app can
     * receive it, a toast says so.
     */
    private fun share() {
        binding.layoutDrawer.llcShare.setOnClickListener(null)
        ChestApp.sendFirebaseEvent("Main", "Share_clicked")

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT, this.getString(R.string.hey_check_out_my_app_at)
                    + " https://play.google.com/store/apps/details?id=com.welralio.upperbodyworkout.chestfitness"
        )
        intent.type = "text/plain"
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                this,
                R.string.there_are_no_apps_available_to_perform_this_action,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("Testing123", "shareApp: ${e.message}", e)
        }
    }

    /**
     * Opens the developer's store page in any app that can view the link, showing a toast if none
     * can.
     */
    private fun moreApps() {
        binding.layoutDrawer.llcMoreApps.setOnClickListener(null)
        ChestApp.sendFirebaseEvent("Main", "More_apps_clicked")

        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                )
            )
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                this,
                R.string.there_are_no_apps_available_to_perform_this_action,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("Testing123", "openMoreApps: ${e.message}", e)
        }
    }

    /**
     * Opens the privacy policy page in a viewer, showing a toast if no app can handle it and
     * logging other errors.
     */
    private fun privacyPolicy() {
        binding.layoutDrawer.llcPrivacyPolicy.setOnClickListener(null)
        ChestApp.sendFirebaseEvent("Main", "Privacy_policy_clicked")

        val uri =
            Uri.parse("https://policy.example/chest-30-day-workout.html")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                this,
                R.string.there_are_no_apps_available_to_perform_this_action,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("Testing123", "openPrivacyPolicy: ${e.message}", e)
        }
    }

    /**
     * Rebuilds the ad content each time, then shows the shared exit dialog. Cancel only closes it,
     * while Confirm ends the whole app.
     */
    private fun showExitDialog() {
        // This local binding shadows the activity's binding inside this method, so binding here
        // means the native ad layout.
        val binding: LayoutNativeExitBinding =
            LayoutNativeExitBinding.inflate(layoutInflater)

        val isPremiumUser = ChestPrefs.getBoolean(this, "isPremiumUser", false)
        if (!isPremiumUser) {
            // If the preloaded ad has not arrived, the ad container keeps whatever it held before,
            // which is empty on the first call.
            exitNativeAd?.let {
                populateNativeAd(it, binding, binding.root)

                bindingDialog.flNativeExit.apply {
                    removeAllViews()
                    addView(binding.root)
                }
            }
        } else {
            // Premium users get the dialog without the ad section at all.
            bindingDialog.clNativeAdExit.visibility = View.GONE
        }

        // Both buttons reset ChestApp.isShowingAd, which is set to true just before the dialog is
        // shown.
        bindingDialog.acbCancel.setOnClickListener {
            dialogExit.dismiss()
            ChestApp.isShowingAd = false
        }

        bindingDialog.acbConfirm.setOnClickListener {
            dialogExit.dismiss()
            ChestApp.isShowingAd = false

            // finishAffinity closes this task's activities and exitProcess(0) then ends the
            // process, so no activity is left to resume.
            finishAffinity()
            exitProcess(0)
        }

        // Set before show so that it is already true while the dialog is on screen.
        ChestApp.isShowingAd = true
        dialogExit.show()
    }

    /**
     * Links each asset view in the layout to the ad view, then fills them from the ad; the root
     * NativeAdView is passed in as adView.
     */
    private fun populateNativeAd(
        nativeAd: NativeAd,
        binding: LayoutNativeExitBinding,
        adView: NativeAdView
    ) {
        adView.headlineView = binding.actvHeadline
        adView.callToActionView = binding.acbAction
        adView.iconView = binding.acivAdIcon
        adView.storeView = binding.actvStore
        adView.bodyView = binding.actvDescription
        adView.mediaView = binding.mvAd

        (adView.headlineView as AppCompatTextView).text = nativeAd.headline

        // A missing body, icon or media is hidden with GONE so the layout closes the gap, while a
        // missing store or call to action uses INVISIBLE so its space is kept.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.GONE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as AppCompatTextView).text = nativeAd.body
        }

        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as AppCompatTextView).text = nativeAd.store
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as AppCompatImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        if (nativeAd.mediaContent == null) {
            adView.mediaView!!.visibility = View.GONE
        } else {
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
            adView.mediaView!!.visibility = View.VISIBLE
        }

        // Called last, after every asset view is registered and filled, so the SDK links the ad to
        // the views set above.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Releases what this activity holds: it dismisses the exit dialog so its window does not
     * outlive the activity, and it destroys the preloaded exit ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("Main", "OnDestroy")

        // The dialog is lateinit, so it is checked before use in case the activity is destroyed
        // before initVars ran.
        if (::dialogExit.isInitialized) {
            dialogExit.dismiss()
        }

        if (adView != null) {
            adView?.destroy()
            adView = null
        }
        exitNativeAd?.destroy()
    }

    /**
     * Acknowledges an unacknowledged purchase. Once the acknowledgement succeeds and the purchase
     * state is PURCHASED, it turns on premium and restarts the app.
     */
    private fun checkPurchase(purchase: Purchase?) {
        // Purchases that are already acknowledged are skipped, so this path never restarts the app
        // for them.
        if (purchase != null && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == OK) {
                    // Clears the ad objects cached in ChestApp and records premium status before
                    // the restart, so the new instance starts without ads.
                    if (purchase.purchaseState == PURCHASED) {
                        ChestApp.interstitialAd = null
                        ChestApp.appOpenAd = null
                        ChestPrefs.setBoolean(this, "isPremiumUser", true)
                        Log.i("Testing123", "checkPurchase: Already purchased")

                        // Restart so the ad-free state is applied everywhere
                        val intent = Intent(this, MainActivity::class.java)
                        // NEW_TASK starts a fresh task for the new MainActivity, and
                        // finishAffinity then closes the current one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finishAffinity()
                    }
                }
            }
        }
    }

    /**
     * Starts the billing connection, and on success fetches the product and the purchases. Each
     * disconnect adds to retryCount and tries again, so with retryCount starting at 0 there are at
     * most 20 connection attempts in total.
     */
    private fun connectToGooglePlay() {
        if (retryCount < 20) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == OK) {
                        Log.i("Testing123", "onBillingService Connected: Setup Connection")
                        showProductsDetails()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.i(
                        "Testing123",
                        "onBillingServiceDisconnected: Setup Connection Failed"
                    )
                    // Incremented before the recursive call, so the guard above stops the chain
                    // after the 20th failure.
                    retryCount++
                    connectToGooglePlay()
                }
            })
        }
    }

    /**
     * Queries the single in-app product whose ID comes from the APP_IN_PURCHASE string resource
     * and stores its details for purchaseProduct. It then restores ownership from existing
     * purchases.
     */
    private fun showProductsDetails() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                    Product.newBuilder()
                        .setProductId(this.getString(R.string.APP_IN_PURCHASE))
                        .setProductType(BillingClient.ProductType.INAPP).build()
                )
            ).build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams)
        { _, productDetailsList ->
            products.clear()
            // The response code is ignored; a null list clears the stored products, after which
            // purchaseProduct does nothing.
            products.addAll(productDetailsList.orEmpty())
            for (item in productDetailsList.orEmpty()) {
                Log.e("Testing123", "Item: ${productDetailsList.indexOf(item) + 1}")
                Log.e("Testing123", "Title: ${item?.title}")
                Log.e("Testing123", "Description: ${item?.description}")
                Log.e(
                    "Testing123",
                    "Price: ${item?.oneTimePurchaseOfferDetails?.formattedPrice}"
                )
            }
            // Runs inside the product callback, so owned purchases are checked only after the
            // details query returns.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            ) { _, purchaseList ->
                for (purchase: Purchase? in purchaseList) {
                    // Inside apply, products means this purchase's list of product ID strings, not
                    // the activity's ProductDetails list, so each ID is compared with the resource
                    // ID.
                    purchase?.apply {
                        // Only ever sets the premium flag to true and never clears it; the UI
                        // picks the change up the next time onCreate reads the preference.
                        products?.forEach { inAppId ->
                            if (inAppId == this@MainActivity.getString(R.string.APP_IN_PURCHASE)) {
                                ChestPrefs.setBoolean(this@MainActivity, "isPremiumUser", true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the tap; if the product details have not loaded yet, the tap starts no billing flow.
     */
    private fun purchaseProduct() {
        ChestApp.sendFirebaseEvent("Main", "Inapp_purchase_clicked")

        if (products.isNotEmpty()) {
            launchPurchaseFlow(products[0])
        }
    }

    /**
     * Wraps the given product in billing flow params and launches the purchase screen; the result
     * comes back through the listener set in initVars.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails?) {
        productDetails?.let {
            val productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it).build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList).build()

            billingClient.launchBillingFlow(this, billingFlowParams)
        }
    }
}
