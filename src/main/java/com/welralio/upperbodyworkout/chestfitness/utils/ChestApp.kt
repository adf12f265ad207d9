/*
 * Sets up the ad, analytics, download and theme services when the process starts, and manages
 * app-open and interstitial ads across the app. Activity lifecycle callbacks record the most
 * recently started activity. The process lifecycle observer uses that activity: when the app goes
 * to the background it preloads an app-open ad, and when it returns to the foreground it shows
 * one, except on four excluded screens. Loaded ads and their loading and showing flags live in the
 * companion object, so the whole process shares them. isShowingAd is written by both the app-open
 * and interstitial paths, and no loads happen while the "isPremiumUser" preference is true.
 */
package com.welralio.upperbodyworkout.chestfitness.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.ui.activities.IntroActivity
import com.welralio.upperbodyworkout.chestfitness.ui.activities.PlayExerciseActivity
import com.welralio.upperbodyworkout.chestfitness.ui.activities.PlayExerciseListActivity
import com.welralio.upperbodyworkout.chestfitness.ui.activities.UserGuidanceActivity
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.HiltAndroidApp

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltAndroidApp
class ChestApp : Hilt_ChestApp(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Null until the first activity starts, and updated only in onActivityStarted while no ad is
     * showing.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // The completion listener is empty, so nothing waits for or checks the initialization
        // result.
        MobileAds.initialize(this) {
        }
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
        analytics = Firebase.analytics
        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Both timeouts are in milliseconds, so 30_000 is 30 seconds.
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30_000)
            .setConnectTimeout(30_000)
            .build()
        PRDownloader.initialize(this, config)
        Util.initDays(this)
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first visible activity starts, so this
     * runs each time the app returns to the foreground. Excluded screens never get an app-open ad.
     * On other screens the no-listener overload is used, and nothing happens while currentActivity
     * is still null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        when (currentActivity) {
            is IntroActivity, is UserGuidanceActivity, is PlayExerciseListActivity, is PlayExerciseActivity -> {
                Log.w(TAG, "onMoveToForeground: false")
            }
            else -> {
                Log.i(TAG, "onMoveToForeground: true")
                currentActivity?.let {
                    appOpenAdManager.showAdIfAvailable(it)
                }
            }
        }

    }

    /**
     * ProcessLifecycleOwner sends ON_STOP once the app's last activity stops. The ad is loaded
     * here so it can be ready by the next ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // The load is skipped when the user left from an excluded screen, for example
        // PlayExerciseActivity. The isInitialized check guards against the manager not yet being
        // created.
        if (::appOpenAdManager.isInitialized && currentActivity.let {
                it is IntroActivity || it is UserGuidanceActivity || it is PlayExerciseListActivity || it is PlayExerciseActivity
            }) {
            Log.w(TAG, "App Open Ad: Can not load ad on this screen.")
            return
        }

        // No preload happens while any ad is marked as showing, including an interstitial.
        if (isShowingAd) {
            Log.w(TAG, "App Open Ad: The ad is already showing.")
            return
        } else {
            currentActivity?.let {
                appOpenAdManager.loadAd(it)
            }
        }
    }

    /**
     * Lets other code show the app-open ad and be told when it has finished or could not be shown,
     * by delegating to the manager.
     */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    /** Interface definition for a callback to be invoked when an app open ad is complete.  */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        // While an ad is on screen, the ad's own full-screen activity also starts. Skipping it
        // here keeps currentActivity pointing at the app's screen.
        if (isShowingAd.not()) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    /**
     * The class is inner so it can call getString on the application. The ad itself is stored in
     * the companion's appOpenAd, not in this class.
     */
    inner class AppOpenAdManager {

        /**
         * Stops a second load from starting while a request is still pending.
         */
        private var isLoadingAd = false
        /**
         * Epoch milliseconds of the last successful load, or 0 before any load.
         */
        private var loadTime: Long = 0

        fun loadAd(context: Context) {
            // The load is skipped for premium users, while a load is in flight, or when a fresh ad
            // is already cached. A cached ad older than four hours counts as unavailable, so it
            // gets replaced.
            if (ChestPrefs.getBoolean(context, "isPremiumUser", false)
                || isLoadingAd
                || isAdAvailable()
            ) {
                return
            }
            isLoadingAd = true
            Log.i(TAG, "App Open Ad is loading..")
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                this@ChestApp.getString(R.string.app_open_ad_id),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    // Both callbacks clear isLoadingAd, so after a success or a failure a later
                    // call can load again.
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        loadTime = Date().time

                        Log.i(TAG, "App Open Ad is loaded")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false

                        Log.e(TAG, "App Open Ad failed to load: ${loadAdError.message}")
                    }
                })
        }

        /**
         * Example: an ad loaded 3 hours ago gives 10,800,000 < 14,400,000, which is true. At 5
         * hours the result is false, so the ad counts as stale.
         */
        private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * 4
        }

        private fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
        }

        /**
         * Used by the foreground path, which does not need to know when the ad ends.
         */
        fun showAdIfAvailable(activity: Activity) {
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                })
        }

        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            // This early return does not call the listener.
            if (isShowingAd) {
                Log.w(TAG, "App Open Ad: The ad is already showing.")
                return
            }

            // The listener runs right away so the caller can carry on without an ad. No load is
            // started here, because loading happens on the background transition.
            if (!isAdAvailable()) {
                Log.w(TAG, "App Open Ad: The app open ad is not ready yet.")
                onShowAdCompleteListener.onShowAdComplete()
                return
            }

            // The dismiss and failure callbacks drop the ad so it is not shown twice, clear
            // isShowingAd, and notify the listener exactly once.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false
                    Log.e(TAG, "App Open Ad is dismissed fullscreen.")
                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowingAd = false
                    Log.e(TAG, "App Open Ad failed to show fullscreen: ${adError.message}")
                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                    Log.e(TAG, "App Open Ad showed on full screen.")
                }
            }
            // The ad is shown on the main thread after a 50 ms delay. isShowingAd is set before
            // show() is called, so activity starts and ON_STOP events during the transition
            // already see the ad as showing.
            CoroutineScope(Dispatchers.Default).launch {
                delay(50)
                withContext(Dispatchers.Main) {
                    Log.i(TAG, "App Open Ad Will show ad..")
                    isShowingAd = true
                    appOpenAd?.show(activity)
                }
            }
        }
    }

    /**
     * These fields belong to the class, not to an instance, so they hold state for the whole
     * process.
     */
    companion object {
        private const val TAG = "Testing123"

        var isNativeAdLoading = false
        var nativeAd: NativeAd? = null

        var isNativeAdDownloadLoading = false
        var nativeAdDownload: NativeAd? = null

        var isInterstitialAdLoading = false
        var interstitialAd: InterstitialAd? = null

        var appOpenAd: AppOpenAd? = null
        /**
         * Both the app-open and interstitial callbacks set and clear this flag, and
         * onActivityStarted and onMoveToBackground read it.
         */
        var isShowingAd: Boolean = false

        var analytics : FirebaseAnalytics? = null

        val nativeAdIsLoaded = MutableLiveData(false)
        val downloadNativeAdIsLoaded = MutableLiveData(false)

        /**
         * The event name joins id and name with an underscore; for example, id "home" and name
         * "open" give "home_open". The parameter bundle is empty.
         */
        fun sendFirebaseEvent(id: String, name: String){
            Firebase.analytics.logEvent("${id}_$name", ParametersBuilder().bundle)
        }

        fun loadInterstitialAd(context: Context, id: String) {

            // The load is skipped for premium users, when an interstitial is already cached, or
            // while a load is in progress. On failure the field stays null, so the next call tries
            // again.
            if (ChestPrefs.getBoolean(context, "isPremiumUser", false).or(interstitialAd != null) || isInterstitialAdLoading) {
                return
            }
            isInterstitialAdLoading = true
            Log.e(TAG, "Interstitial Ad is loading..")

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, id, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.e(TAG, "Interstitial Ad failed to load: $adError")
                        interstitialAd = null
                        isInterstitialAdLoading = false
                    }

                    override fun onAdLoaded(interstitial: InterstitialAd) {
                        Log.e(TAG, "Interstitial Ad was loaded.")
                        interstitialAd = interstitial
                        isInterstitialAdLoading = false
                    }
                })
        }

        /**
         * The callback is attached before show(). adCallback runs once: on dismissal, on a failure
         * to show, or immediately when no ad is cached.
         */
        fun showInterstitialAd(activity: Activity, adCallback: () -> Unit) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.e(TAG, "Interstitial Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.e(TAG, "Interstitial Ad was dismissed.")
                    adCallback()
                    // adCallback runs before isShowingAd is cleared, so code inside the callback
                    // still sees the flag as true.
                    isShowingAd = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.e(TAG, "Interstitial Ad failed to show.")
                    interstitialAd = null
                    adCallback()
                    isShowingAd = false
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Clearing the ad once it records an impression lets the next
                    // loadInterstitialAd call fetch a new one even before the ad is dismissed.
                    interstitialAd = null
                    Log.e(TAG, "Interstitial Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Log.e(TAG, "Interstitial Ad showed.")
                    isShowingAd = true
                }
            }
            if (interstitialAd != null) {
                interstitialAd?.show(activity)
            } else {
                Log.e(TAG, "Interstitial Ad wasn't ready yet.")
                adCallback()
            }
        }
    }
}
