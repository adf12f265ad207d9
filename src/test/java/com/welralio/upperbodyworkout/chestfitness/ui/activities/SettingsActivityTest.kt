/*
 * Tests the settings screen's cards, each of which starts a screen or an outside app through an
 * intent. The click helper taps a view and returns the intent that tap started, or null. The
 * second test checks that a card opens only once until the screen resumes, and how the screen
 * handles intents that no installed app can take.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * nextStarted returns null when the tap started nothing, which the tests use to check that a
     * tap had no effect.
     */
    private fun SettingsActivity.click(id: Int): Intent? {
        findViewById<View>(id)!!.performClick()
        return nextStarted(this)
    }

    @Test
    fun eachCardOpensItsScreenOrApp() {
        val settings = start(SettingsActivity::class.java)
        // The app's store path, shared by the share text and the rate link.
        val store = "details?id=" + app.packageName

        assertEquals(ReminderActivity::class.java.name, settings.click(R.id.mcv_reminder)!!.component!!.className)
        assertEquals(HistoryActivity::class.java.name, settings.click(R.id.mcv_history)!!.component!!.className)
        assertEquals(LanguagesActivity::class.java.name, settings.click(R.id.mcv_languages)!!.component!!.className)

        val share = settings.click(R.id.mcv_share)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))

        val rate = settings.click(R.id.mcv_rate_us)!!
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://$store"), rate.data)

        val chooser = settings.click(R.id.mcv_feedback)!!
        // Feedback is wrapped in a chooser; the mail intent itself travels in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The mail intent names exactly one recipient.
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        val privacy = settings.click(R.id.mcv_privacy_policy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https", privacy.data!!.scheme)
    }

    @Test
    fun cardsOpenOnceUntilResumedAndMissingAppsAreHandled() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()

        // A second tap before returning starts nothing; coming back re-attaches the card.
        settings.click(R.id.mcv_history)
        // A second tap before the screen resumes starts nothing.
        assertNull(settings.click(R.id.mcv_history))
        controller.pause().resume()
        assertEquals(HistoryActivity::class.java.name, settings.click(R.id.mcv_history)!!.component!!.className)

        // No store app: the web store link opens instead. No share target: a toast, no crash.
        shadowOf(app).checkActivities(true)
        val web = ComponentName("web.browser", "web.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(web)
        // A browser that handles only http, so the market: link cannot resolve and the screen
        // falls back to the http store address.
        shadowOf(app.packageManager).addIntentFilterForActivity(web,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val rate = settings.click(R.id.mcv_rate_us)!!
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=" + app.packageName), rate.data)

        // No app takes ACTION_SEND, so the share card shows a toast and starts nothing.
        assertNull(settings.click(R.id.mcv_share))
        assertEquals(app.getString(R.string.there_are_no_apps_available_to_perform_this_action), ShadowToast.getTextOfLatestToast())

        // The back arrow finishes the screen.
        settings.findViewById<View>(R.id.aciv_back)!!.performClick()
        assertTrue(settings.isFinishing)
    }
}
