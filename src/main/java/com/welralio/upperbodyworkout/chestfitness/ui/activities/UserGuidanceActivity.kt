/*
 * Runs the onboarding flow: seven fixed slides in a ViewPager that move forward only through the
 * continue button, with two slides that need weight input before the user can go on. When the last
 * slide first appears, an animator drives Util.downloadPercentage from 0 to 100. The observer in
 * updateView then saves the onboarding flag and, after 2000 ms, opens MainActivity; onResume
 * finishes that handoff if the activity was paused at the time. In parallel, ConnectionReceiver
 * watches connectivity: it shows a non-cancelable dialog while offline, and once online it starts
 * the exercise download or fetches remote config, whose onSuccess also starts the download. The
 * shared flags isShowingDialog, isInForeground and isLastScreen coordinate these paths across the
 * lifecycle.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterUserGuidance
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityUserGuidanceBinding
import com.welralio.upperbodyworkout.chestfitness.databinding.DialogConnectionLostBinding
import com.welralio.upperbodyworkout.chestfitness.firebase.FirebaseConfigCallback
import com.welralio.upperbodyworkout.chestfitness.firebase.FirebaseConfigHelper
import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi
import com.welralio.upperbodyworkout.chestfitness.utils.Assets
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp.Companion.downloadNativeAdIsLoaded
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp.Companion.nativeAdDownload
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp.Companion.isNativeAdDownloadLoading
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp.Companion.sendFirebaseEvent
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import com.downloader.PRDownloader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrizo.ads.core.loadAndPopulateNativeAd
import com.selrizo.ads.core.preLoadNative
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both FirebaseConfigCallback results are handled below: onFailure is a no-op and onSuccess starts
 * assets.downloadExercises().
 */
@AndroidEntryPoint
class UserGuidanceActivity : Hilt_UserGuidanceActivity(), FirebaseConfigCallback {
    private lateinit var binding: ActivityUserGuidanceBinding
    private lateinit var viewModel: ChestViewModel
    private var dialogConnectionLost: Dialog? = null
    private var connectionReceiver: ConnectionReceiver? = null
    /**
     * Records that the connection-lost dialog is wanted. It stays set while paused, so onResume
     * can show the dialog again.
     */
    private var isShowingDialog = false
    private lateinit var assets: Assets
    private lateinit var slides: IntArray
    private lateinit var adapter: AdapterUserGuidance
    /**
     * Set once, when the last slide is first reported. Both onResume and the delayed navigation
     * require it before opening MainActivity.
     */
    var isLastScreen = false
    /**
     * Holds the pager position last reported by onPageScrolled; the continue button pre-increments
     * it to choose the next page.
     */
    private var currentSlide = -1
    private var toast:Toast?=null
    /**
     * True between onResume and onPause. The dialog display and the delayed navigation both check
     * it.
     */
    var isInForeground = false

    @Inject
    lateinit var applicationScope : CoroutineScope
    /**
     * The locale is applied before inflating so the layouts use it. initVars must run before
     * setupPager, because the adapter is created there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locale = ChestPrefs.getString(this, "selectedLocale", "en")
        Util.setLocale(this, locale)
        binding = ActivityUserGuidanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAds()
        initVars()
        setupViews()
        setupPager()
        setupListeners()
        updateView()
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        if (isShowingDialog)
            showConnectionLostDialog()
        else
            dialogConnectionLost?.dismiss()

        // Covers the case where the download reached 100 while the activity was paused: the
        // delayed navigation skipped then, but the flag was saved, so resuming after the last
        // slide completes the move to MainActivity.
        val isOnBoardingCompleted = ChestPrefs.getBoolean(this, "isOnBoardingScreenShown", false)
        if (isOnBoardingCompleted){
            if (isLastScreen){
                val mainIntent = Intent(this, MainActivity::class.java)
                startActivity(mainIntent)
                finish()
            }
        }
    }

    /**
     * Premium users load neither native ad.
     */
    private fun loadAds() {
        if (!ChestPrefs.getBoolean(this, "isPremiumUser", false)) {
            sendFirebaseEvent("UserGuidance", "Native_loading")
            loadAndPopulateNativeAd(
                this@UserGuidanceActivity,
                binding.flNativeAdUserGuidance,
                getString(R.string.native_ad_id),
                com.selrizo.ads.R.layout.native_small_template_categoryg,
                {
                    sendFirebaseEvent("UserGuidance", "Native_loaded")
                },
                {
                    sendFirebaseEvent("UserGuidance", "Native_failed")
                })


            preLoadDownloadNativeAd()
        }
    }

    /**
     * Preloads a second native ad into ChestApp's shared fields for later use.
     * isNativeAdDownloadLoading stays true until either callback clears it, and postValue lets
     * observers learn of success even when the callback is off the main thread.
     */
    private fun preLoadDownloadNativeAd() {
        isNativeAdDownloadLoading = true
        sendFirebaseEvent("UserGuidance", "Native_2_loading")
        preLoadNative(
            this@UserGuidanceActivity, getString(R.string.native_ad_id),
            {
                sendFirebaseEvent("UserGuidance", "Native_2_loaded")
                nativeAdDownload = it
                isNativeAdDownloadLoading = false
                downloadNativeAdIsLoaded.postValue(true)

            },
            {
                sendFirebaseEvent("UserGuidance", "Native_2_failed")
                isNativeAdDownloadLoading = false
            }
        )
    }

    private fun initVars() {
        Util.showAppOpenAd = true
        viewModel= ViewModelProvider(this)[ChestViewModel::class.java]
        assets = Assets(this, applicationScope, viewModel)
        // Index 4 and index 5 are gated in setupListeners, and the last index (6) triggers
        // completion in slidesChangeListener.
        slides = intArrayOf(
            R.layout.user_guidance_slide_1,
            R.layout.user_guidance_slide_2,
            R.layout.user_guidance_slide_3,
            R.layout.user_guidance_slide_4,
            R.layout.user_guidance_slide_5,
            R.layout.user_guidance_slide_6,
            R.layout.user_guidance_slide_7,

            )
        adapter = AdapterUserGuidance(this, slides)
        binding.run {
            val connectionLostDialogBinding = DialogConnectionLostBinding.inflate(layoutInflater)
            // The dialog is not cancelable, so only its two buttons close it.
            dialogConnectionLost = MaterialAlertDialogBuilder(this@UserGuidanceActivity)
                .setView(connectionLostDialogBinding.root)
                .setCancelable(false)
                .create()
            dialogConnectionLost?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Close ends the whole task and then the process.
            connectionLostDialogBinding.acbClose.setOnClickListener {
                isShowingDialog = false
                dialogConnectionLost?.dismiss()
                finishAffinity()
                exitProcess(0)
            }
            // Okay opens Wi-Fi settings but leaves isShowingDialog set, so onResume shows the
            // dialog again unless the receiver has since seen a connection.
            connectionLostDialogBinding.acbOkay.setOnClickListener {
                dialogConnectionLost?.dismiss()
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
            // Registered here and unregistered in onDestroy. CONNECTIVITY_ACTION is a sticky
            // broadcast, so onReceive usually runs right away with the current state.
            connectionReceiver = ConnectionReceiver()
            registerReceiver(
                connectionReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.white), true)
        Util.setNavigationBarColor(window, ContextCompat.getColor(this, R.color.white), true)
    }

    private fun setupPager() {
        // The ad container is hidden for premium users.
        binding.clNativeAdUserGuidance.visibility =
            if (ChestPrefs.getBoolean(this, "isPremiumUser", false)) View.GONE else View.VISIBLE
        binding.vpUserGuidance.adapter = adapter
        // Swiping is disabled; slides only advance through the continue button
        binding.vpUserGuidance.setOnTouchListener { _, _ -> true }
        binding.vpUserGuidance.addOnPageChangeListener(slidesChangeListener)

    }

    private fun setupListeners() {
        binding.run {
            acbContinue.setOnClickListener {
                sendFirebaseEvent("UserGuidance","Continue")
                // The previous toast is cancelled so repeated taps do not queue messages.
                toast?.cancel()
                toast = Toast.makeText(this@UserGuidanceActivity, "Please enter weight first!", Toast.LENGTH_SHORT)
                // Slide 4 needs the current weight and slide 5 the goal weight. For example, on
                // slide 4 with no weight entered, currentSlide stays 4 and the toast shows; once
                // Util.isCurrentWeightEntered is true, ++currentSlide moves the pager to 5. Both
                // gates share the same toast text.
                if(binding.vpUserGuidance.currentItem==4){
                    if (Util.isCurrentWeightEntered){
                        vpUserGuidance.currentItem = ++currentSlide
                    }else{
                        toast?.show()
                    }
                }else if (binding.vpUserGuidance.currentItem==5){
                    if (Util.isGoalWeightEntered){
                        vpUserGuidance.currentItem = ++currentSlide
                    }else{
                        toast?.show()
                    }
                }else{
                    vpUserGuidance.currentItem = ++currentSlide
                }

            }
        }
    }

    private fun updateView() {
        // Every emission dismisses the connection-lost dialog. At 100 or more, the observer saves
        // the onboarding flag and schedules navigation.
        Util.downloadPercentage.observe(this) { percentage ->
            if (dialogConnectionLost!=null){
                isShowingDialog=false
                dialogConnectionLost?.dismiss()
            }
            if (percentage!! >= 100) {
                ChestPrefs.setBoolean(this, "isOnBoardingScreenShown", true)
                // After 2000 ms it switches to the main thread and navigates only if the activity
                // is still foreground, alive and on the last slide. Otherwise onResume relies on
                // the saved flag.
                applicationScope.launch(Dispatchers.IO) {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        if (isInForeground && !isDestroyed && !isFinishing && isLastScreen) {
                                val mainIntent = Intent(this@UserGuidanceActivity, MainActivity::class.java)
                                startActivity(mainIntent)
                                finish()
                        }
                    }
                }
            }
        }
    }

    private val slidesChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Runs on every scroll report, so the keyboard opened for the weight slides closes as
            // pages change.
            Util.hideSoftKeyboard(this@UserGuidanceActivity)
            currentSlide = position
            // onPageScrolled runs for every scroll frame, not once per page, so this block runs
            // only the first time the last slide reports a position. It hides the ad and the
            // continue button and drives Util.downloadPercentage from 0 to 100 over 5000 ms, about
            // 1% every 50 ms.
            if (position == slides.size - 1 && !isLastScreen) {
                isLastScreen = true
                binding.clNativeAdUserGuidance.visibility = View.GONE
                binding.acbContinue.visibility = View.GONE
                val valueAnimator = ValueAnimator.ofInt(0, 100)
                valueAnimator.duration = 5000
                valueAnimator.addUpdateListener { animation ->
                    val progress = animation.animatedValue as Int
                    Util.downloadPercentage.value=progress
                }
                valueAnimator.start()
            }
        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }


    override fun onFailure(e: Exception) {}
    /**
     * A remote config success starts the exercise download. This is the path used when the
     * receiver found no token.
     */
    override fun onSuccess(value: String) {
        assets.downloadExercises()
    }

    /**
     * The flag is set even in the background, so the dialog can appear on a later resume; it shows
     * immediately only while in the foreground.
     */
    private fun showConnectionLostDialog() {
        isShowingDialog = true
        if (isInForeground)
            dialogConnectionLost?.show()
    }

    /**
     * The override does not call super, so the back button does nothing on this screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }
    /**
     * Reacts to each connectivity broadcast. A null activeNetworkInfo counts as offline.
     */
    inner class ConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = conMgr.activeNetworkInfo
            if (netInfo != null) {
                // While online and until the "isCompleted" preference is set, it downloads
                // exercises directly when ChestApi.TOKEN is non-empty, and otherwise asks
                // FirebaseConfigHelper for config. Exceptions from that call are only logged.
                dialogConnectionLost?.dismiss()
                isShowingDialog = false
                if (!ChestPrefs.getBoolean(this@UserGuidanceActivity, "isCompleted", false)){
                    if (ChestApi.TOKEN != "")
                        assets.downloadExercises()
                    else
                        try {
                            FirebaseConfigHelper.getString(this@UserGuidanceActivity)
                        } catch (e: Exception) {
                            Log.d("MainActivity", "onCreate: ${e.message}")
                        }
                }
            } else {
                // Going offline shows the dialog and cancels all PRDownloader downloads.
                showConnectionLostDialog()
                PRDownloader.cancelAll()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /**
     * Unregisters the receiver registered in initVars and dismisses the dialog, so no window
     * outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendFirebaseEvent("UserGuidance","OnDestroy")
        connectionReceiver?.let { unregisterReceiver(it) }
        dialogConnectionLost?.dismiss()
        isShowingDialog = false
    }
}
