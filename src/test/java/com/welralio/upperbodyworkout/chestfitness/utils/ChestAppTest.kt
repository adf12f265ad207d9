/*
 * Checks which analytics events and ad loads the app starts by counting log lines, since a
 * finished interstitial load here keeps no ad. Loads are counted from messages under the
 * Testing123 tag and events from the FirebaseAnalytics tag, each as a running total within the
 * test. Each test opens a screen and idles, then calls the companion's load and show methods or
 * the app's background handler. Together they check that a load asked for while one runs is
 * skipped, that premium users load nothing, and that a show with no ad ready calls back at once.
 */
package com.welralio.upperbodyworkout.chestfitness.utils

import android.content.Intent
import android.view.View
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.ui.activities.DaysActivity
import com.welralio.upperbodyworkout.chestfitness.ui.activities.IntroActivity
import com.welralio.upperbodyworkout.chestfitness.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The app-level ad pacing and analytics. The process going to the back or front is the app's own
 * process-lifecycle observer method called as ProcessLifecycleOwner would call it.
 */
@RunWith(RobolectricTestRunner::class)
class ChestAppTest {

    /**
     * onMoveToBackground and showAdIfAvailable are called on the app instance rather than on the
     * companion, hence the cast.
     */
    private val chestApp get() = app as ChestApp

    /** The ad flags live in the companion, shared with every other test of the run. */
    @Before
    @After
    fun resetAdFlags() {
        ChestApp.isShowingAd = false
        ChestApp.isInterstitialAdLoading = false
    }

    /**
     * Counts messages that start with the text, so a longer message with the same start is counted
     * too.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith(text) }

    private fun event(name: String) = logged("FirebaseAnalytics", "event $name")

    private fun interstitialLoads() = logged("Testing123", "Interstitial Ad is loading")

    private fun appOpenLoads() = logged("Testing123", "App Open Ad is loading")

    @Test
    fun screensLogEventsAndLoadOneInterstitialAtATime() {
        // DaysActivity opens for week 1; after idle, its onCreate event has been logged once and
        // one interstitial load has begun.
        val days = start(DaysActivity::class.java, Intent(app, DaysActivity::class.java).putExtra("week", 1))
        idle()
        assertEquals(1, event("Days_OnCreate"))
        assertEquals(1, interstitialLoads())

        // The first call starts a load; the second, made while that load is still running, is
        // skipped, so the count goes from 1 to 2 only.
        ChestApp.loadInterstitialAd(days, "unit")
        ChestApp.loadInterstitialAd(days, "unit")
        assertTrue(ChestApp.isInterstitialAdLoading)
        assertEquals(2, interstitialLoads())

        // Once the load is done the loading flag is cleared with no ad kept, and a new call may
        // load again, bringing the count to 3.
        idle()
        assertFalse(ChestApp.isInterstitialAdLoading)
        assertNull(ChestApp.interstitialAd)
        ChestApp.loadInterstitialAd(days, "unit")
        assertEquals(3, interstitialLoads())

        var goneOn = false
        // With no interstitial ready, the callback runs before showInterstitialAd returns.
        ChestApp.showInterstitialAd(days) { goneOn = true }
        assertTrue(goneOn)
    }

    @Test
    fun premiumUsersLoadNoAds() {
        // The isPremiumUser pref is set before Home starts; after that, no interstitial request,
        // move to the back or Home native ad starts a load.
        ChestPrefs.setBoolean(app, "isPremiumUser", true)
        val home = start(MainActivity::class.java)
        idle()

        ChestApp.loadInterstitialAd(home, "unit")
        chestApp.onMoveToBackground()
        assertEquals(0, interstitialLoads())
        assertEquals(0, appOpenLoads())
        assertEquals(0, event("Main_Native_loading"))
    }

    @Test
    fun appOpenAdsLoadOneAtATimeNeverOverAnotherAdNorOnExcludedScreens() {
        val home = start(MainActivity::class.java)
        idle()

        // The second move to the back, made while the first app open load still runs, starts no
        // new load.
        chestApp.onMoveToBackground()
        chestApp.onMoveToBackground()
        assertEquals(1, appOpenLoads())
        idle()
        var goneOn = false
        chestApp.showAdIfAvailable(home, object : ChestApp.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                goneOn = true
            }
        })
        // With no app open ad ready, onShowAdComplete is called at once.
        assertTrue(goneOn)

        // Home's exit dialog counts as an ad on screen: no load, and a screen started meanwhile
        // does not become the one ads are meant for.
        home.onBackPressed()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).create().start()
        chestApp.onMoveToBackground()
        assertEquals(1, appOpenLoads())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.acb_cancel)!!.performClick()
        chestApp.onMoveToBackground()
        assertEquals(2, appOpenLoads())
        idle()

        // Brought back to the front, Intro is the current screen again; as one of the excluded
        // screens it starts no load, and the count stays at 2.
        intro.stop().restart().start()
        chestApp.onMoveToBackground()
        assertEquals(2, appOpenLoads())
    }
}
