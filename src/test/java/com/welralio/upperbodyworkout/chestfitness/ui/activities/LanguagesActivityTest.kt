/*
 * Tests the language picker. The saved language moves to the first row and starts checked, and
 * only the last tapped row stays checked. The select button saves the tapped code and applies it
 * to both `Locale` and the screen's resources. It also sets `showLanguages` and opens onboarding
 * or Home depending on `isOnBoardingScreenShown`. Rows are found by their position in the shared
 * `Util.localeList`, which the screen reorders, so lookups must happen after the screen has
 * started.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguagesActivityTest {

    private val deviceLocale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(deviceLocale)
    }

    /** The row of [code], scrolled into view. */
    private fun row(activity: Activity, code: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages)!!
        // The position comes from the shared list, after any reordering the screen has done.
        val position = Util.localeList.indexOfFirst { it.languageCode == code }
        list.scrollToPosition(position)
        // Idles so the scrolled-to row gets a bound holder.
        idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun checked(activity: Activity, code: String) =
        row(activity, code).findViewById<RadioButton>(R.id.rb_language)!!.isChecked

    @Test
    fun theTappedLanguageIsSavedAndAppliedThenOnboardingOpens() {
        val splash = start(IntroActivity::class.java)
        idle()
        // Built from the splash's intent, so the picker opens the same way it does on a real first
        // run.
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java, nextStarted(splash)).setup().get()

        row(languages, "de").performClick()
        languages.findViewById<View>(R.id.acb_select)!!.performClick()

        assertEquals("de", ChestPrefs.getString(app, "selectedLocale", ""))
        // The choice changes the JVM default locale as well as the screen's configuration.
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", languages.resources.configuration.locales[0].language)
        // The flag the splash checks before showing this picker again.
        assertTrue(ChestPrefs.getBoolean(app, "showLanguages", false))
        assertEquals(UserGuidanceActivity::class.java.name, nextStarted(languages)?.component?.className)
        assertTrue(languages.isFinishing)
    }

    @Test
    fun theSavedLanguageLeadsAndOnlyTheLastTappedRowStaysChosen() {
        ChestPrefs.setString(app, "selectedLocale", "fr")
        ChestPrefs.setBoolean(app, "isOnBoardingScreenShown", true)
        val languages = start(LanguagesActivity::class.java)
        // The saved code is moved to the head of the shared list.
        assertEquals("fr", Util.localeList[0].languageCode)
        assertTrue(checked(languages, "fr"))

        row(languages, "ja").performClick()
        idle(100)
        // Checking one row unchecks the others, so exactly one radio stays checked.
        assertEquals(listOf(false, true), listOf(checked(languages, "fr"), checked(languages, "ja")))
        row(languages, "fr").performClick()
        idle(100)
        assertEquals(listOf(true, false), listOf(checked(languages, "fr"), checked(languages, "ja")))

        languages.findViewById<View>(R.id.acb_select)!!.performClick()
        assertEquals("fr", ChestPrefs.getString(app, "selectedLocale", ""))
        // Onboarding has already been shown, so confirming opens Home instead.
        assertEquals(MainActivity::class.java.name, nextStarted(languages)?.component?.className)
    }
}
