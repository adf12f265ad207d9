/*
 * Tests the splash screen's routing and language setup. Flags in ChestPrefs decide what opens
 * next. Without `showLanguages` the splash opens LanguagesActivity. With both `showLanguages` and
 * `isOnBoardingScreenShown` it opens Home. Offline with only `showLanguages`, it opens
 * UserGuidanceActivity after a wait. Tests that change the JVM default locale restore it
 * afterwards.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(deviceLocale)
    }

    /**
     * Returns the class name of whatever the splash started, or null if it started nothing.
     * Whenever it did start something, the splash must also be finishing.
     */
    private fun splashOpens(): String? {
        val splash = start(IntroActivity::class.java)
        // Idling runs the splash's posted work, which is where routing happens.
        idle()
        val next = nextStarted(splash)?.component?.className
        if (next != null) assertTrue(splash.isFinishing)
        return next
    }

    @Test
    fun firstRunOpensLanguagesAndAnOnboardedUserHome() {
        assertEquals(LanguagesActivity::class.java.name, splashOpens())

        ChestPrefs.setBoolean(app, "showLanguages", true)
        ChestPrefs.setBoolean(app, "isOnBoardingScreenShown", true)
        assertEquals(MainActivity::class.java.name, splashOpens())
    }

    @Test
    fun offlineTheSplashWaitsThenOpensOnboarding() {
        ChestPrefs.setBoolean(app, "showLanguages", true)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is what puts the splash on its offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val splash = start(IntroActivity::class.java)
        // Nothing opens right away; onboarding appears only after idling for 3000.
        assertNull(nextStarted(splash))
        idle(3000)
        assertEquals(UserGuidanceActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    @Test
    fun aPremiumSplashLeftDuringItsWaitOpensNothing() {
        ChestPrefs.setBoolean(app, "isPremiumUser", true)
        val left = start(IntroActivity::class.java)
        // The splash is finished before its wait ends, so the wait's end finds it already left.
        left.finish()
        // The wait runs three seconds of real time.
        val until = System.currentTimeMillis() + 4000
        // The wait is measured on the real clock, not on the looper, so the test polls until real
        // time has passed.
        waitFor("the premium wait") { System.currentTimeMillis() > until }
        assertNull(nextStarted(left))
    }

    @Test
    fun firstRunTakesTheDeviceLanguageThenTheSavedOne() {
        // On the first run, a device language of bn is saved as the selected locale.
        Locale.setDefault(Locale("bn"))
        start(IntroActivity::class.java)
        assertEquals("bn", ChestPrefs.getString(app, "selectedLocale", ""))

        ChestPrefs.setBoolean(app, "isFirstTime", true)
        Locale.setDefault(Locale("sv"))
        start(IntroActivity::class.java)
        // With `isFirstTime` set, a device language of sv is saved as en instead.
        assertEquals("en", ChestPrefs.getString(app, "selectedLocale", ""))

        ChestPrefs.setString(app, "selectedLocale", "ja")
        val later = start(IntroActivity::class.java)
        assertEquals("ja", ChestPrefs.getString(app, "selectedLocale", ""))
        // A saved choice is kept over the device default and is applied to the new screen's
        // resources.
        assertEquals("ja", later.resources.configuration.locales[0].language)
    }
}
