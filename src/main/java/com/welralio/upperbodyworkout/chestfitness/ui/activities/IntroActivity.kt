/*
 * Runs the splash screen, which applies a locale, shows a splash image, asks for ad consent when
 * online, and then opens the next screen. Once consent settles, either way, startApp reads the
 * stored premium flag, waits three seconds or shows a splash interstitial, and starts a Play
 * Billing check of in-app purchases. Offline, consent, billing and ads are all skipped, and
 * navigation runs after a three-second delay. startNavigation picks the target from stored
 * preference flags and then finishes the task.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityIntroBinding
import com.welralio.upperbodyworkout.chestfitness.firebase.FirebaseConfigCallback
import com.welralio.upperbodyworkout.chestfitness.firebase.FirebaseConfigHelper
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.selrizo.ads.core.ConsentForm
import com.selrizo.ads.core.ConsentForm.ConsentResult
import com.selrizo.ads.core.showSplashInterstitial
import com.selrizo.ads.utils.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity(), FirebaseConfigCallback {
    private lateinit var billingClientInApp: BillingClient
    private lateinit var binding: ActivityIntroBinding
    /**
     * Read from preferences in initVars. Purchase results written by verifyInApp never update this
     * field, so a stale stored flag decides this launch.
     */
    private var isPremiumMember = false
    /**
     * Never reset, so the cap on reconnects covers the whole life of this activity, not each new
     * client.
     */
    private var retryCountInApp = 0

    @Inject
    lateinit var applicationScope: CoroutineScope
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so inflation sees whatever locale Util.setLocale
        // applies.
        loadLocale()
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        getUserConsent()
    }

    private fun getUserConsent() {
        val consentForm = ConsentForm(false, this)
        lifecycleScope.launch {
            if (this@IntroActivity.isNetworkAvailable()) {
                // Both outcomes call startApp. The consent result is only logged and does not
                // change the flow.
                consentForm.requestConsentForm { consentResult ->
                    if (consentResult is ConsentResult.Success) consentSuccess(consentResult)
                    else if (consentResult is ConsentResult.Failure) consentFailure(consentResult)
                }
            } else {
                // Offline, the flow skips initVars, the ad and the billing check, so
                // isPremiumMember stays false and no purchase state is refreshed.
                delay(3000L)
                startNavigation()
            }
        }
    }

    private fun consentSuccess(result: ConsentResult.Success) {
        Log.d("Testing123", "Consent Granted: ${result.isGranted}")
        startApp()
    }

    private fun consentFailure(result: ConsentResult.Failure) {
        Log.d("Testing123", "Consent failed: ${result.errorMessage}")
        startApp()
    }

    private fun startApp() {
        initVars()
        // Runs before verifyInApp, because billing answers asynchronously and the choice here must
        // come from the flag already stored.
        startNextActivity()
        verifyInApp()
    }

    private fun loadLocale() {
        // The flag is cleared before the language is chosen. Later launches then read
        // selectedLocale, which this method does not write.
        if (ChestPrefs.getBoolean(this, "isFirstTime", true)) {
            ChestPrefs.setBoolean(this, "isFirstTime", false)
            // A supported device language is kept and any other falls back to English, so "pt"
            // gives "pt" and "it" gives "en".
            when (Locale.getDefault().language) {
                "ar" -> Util.setLocale(this, "ar")
                "bn" -> Util.setLocale(this, "bn")
                "de" -> Util.setLocale(this, "de")
                "es" -> Util.setLocale(this, "es")
                "fa" -> Util.setLocale(this, "fa")
                "fr" -> Util.setLocale(this, "fr")
                "hi" -> Util.setLocale(this, "hi")
                "in" -> Util.setLocale(this, "in")
                "ja" -> Util.setLocale(this, "ja")
                "ko" -> Util.setLocale(this, "ko")
                "pt" -> Util.setLocale(this, "pt")
                "ru" -> Util.setLocale(this, "ru")
                "tr" -> Util.setLocale(this, "tr")
                "zh" -> Util.setLocale(this, "zh")
                else -> Util.setLocale(this, "en")
            }
        } else {
            Util.setLocale(
                this, ChestPrefs.getString(
                    this, "selectedLocale", "en"
                )
            )
        }
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("Splash", "OnCreate")
        isPremiumMember = ChestPrefs.getBoolean(this, "isPremiumUser", false)
        try {
            // Any exception is logged and swallowed, so a config failure never stops the splash
            // flow.
            FirebaseConfigHelper.getString(this)
        } catch (e: Exception) {
            Log.d("MainActivity", "onCreate: ${e.message}")
        }
    }

    private fun initViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.black), false)
        Util.hideUI(window)
        Glide.with(this).load(R.drawable.ic_splash)
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.acivSplash)
    }

    private fun startNextActivity() {
        if (isPremiumMember) {
            // This runs in applicationScope, so destroying the activity does not cancel the
            // 3-second wait. startNavigation still runs afterwards, and its isFinishing and
            // isDestroyed check then starts nothing.
            applicationScope.launch(Dispatchers.IO) {
                delay(3000L)
                withContext(Dispatchers.Main) {
                    startNavigation()
                }
            }
        } else {
            // Non-premium users move on only when the ad helper calls back, so navigation waits
            // for the ad, however long it takes.
            showSplashInterstitialAd()
        }
    }

    private fun showSplashInterstitialAd() {
        val splashInterstitialAdUnitId = getString(R.string.splash_interstitial_ad_id)
        this.showSplashInterstitial(
            splashInterstitialAdUnitId
        ) {
            // This lambda is the only route to the next screen on this path. If the helper never
            // calls it, the splash stays open.
            startNavigation()
        }
    }

    private fun startNavigation() {
        // A splash that the user has left opens no next screen.
        if (isFinishing || isDestroyed) return
        // The checks run in order. With showLanguages false, LanguagesActivity opens. With it true
        // and onboarding shown, MainActivity opens. With it true and onboarding not shown,
        // UserGuidanceActivity opens.
        if (!ChestPrefs.getBoolean(
                this, "showLanguages", false
            )
        ) {
            startActivity(
                Intent(
                    applicationContext, LanguagesActivity::class.java
                )
            )
        } else if (ChestPrefs.getBoolean(
                this, "isOnBoardingScreenShown", false
            )
        ) {
            startActivity(Intent(applicationContext, MainActivity::class.java))
        } else {
            startActivity(Intent(applicationContext, UserGuidanceActivity::class.java))
        }
        // finishAffinity clears the task so Back cannot return to the splash.
        if (!isFinishing && !isDestroyed)
            finishAffinity()
    }

    private fun verifyInApp() {
        val purchasesUpdatedListener =
            PurchasesUpdatedListener { _, _ -> }
        // Each call, including every reconnect, builds a fresh client and replaces the field. The
        // purchase listener ignores updates, because this screen only queries purchases that
        // already exist.
        billingClientInApp = BillingClient.newBuilder(this).enablePendingPurchases().setListener(
            purchasesUpdatedListener
        ).build()
        // Captured locally so the query uses the client this listener was registered on, even if a
        // reconnect has since replaced the field.
        val billingClient = billingClientInApp
        billingClientInApp.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any setup result other than OK is dropped without a retry. Only a disconnect
                // triggers verifyInApp again.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    /*
                     * The BillingClient is ready.
                     * Retrieving purchases For InApp
                     */
                    val queryPurchasesParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                    // Only OK responses change the stored flag, so a failed query leaves the
                    // previous isPremiumUser value in place.
                    billingClient.queryPurchasesAsync(queryPurchasesParams) { result, list ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            Log.e(
                                "Testing123", list.size.toString() + " size InApp SplashActivity"
                            )
                            if (list.isNotEmpty()) {
                                // Any in-app purchase counts as premium. Product IDs and purchase
                                // state are only logged, not checked.
                                ChestPrefs.setBoolean(
                                    this@IntroActivity, "isPremiumUser", true
                                )
                                for (i in list.indices) {
                                    val purchase = list[i]
                                    Log.e("Testing123", purchase.products.toString())
                                    Log.e("Testing123", "SplashActivity InApp index " + i)
                                }
                            } else {
                                /*
                                 * No purchases found.
                                 */
                                ChestPrefs.setBoolean(
                                    this@IntroActivity, "isPremiumUser", false
                                )
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnect with a new client, at most 10 times
                if (retryCountInApp < 10) {
                    retryCountInApp++
                    Log.e(
                        "Testing123", "SplashActivity onBillingServiceDisconnected: " + "connectionFailed RetryCount InApp: " + retryCountInApp
                    )
                    // The recursive call starts a new connection with a new listener. After the
                    // tenth retry, further disconnects are ignored.
                    verifyInApp()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the matching event to the OnCreate event sent in initVars. Since initVars runs only
        // after consent on the online path, an offline launch logs OnDestroy without OnCreate.
        ChestApp.sendFirebaseEvent("Splash", "OnDestroy")
    }

    /**
     * The config results are not acted on here. Navigation goes ahead without waiting for either
     * callback.
     */
    override fun onSuccess(value: String) {

    }

    override fun onFailure(e: Exception) {

    }

}
