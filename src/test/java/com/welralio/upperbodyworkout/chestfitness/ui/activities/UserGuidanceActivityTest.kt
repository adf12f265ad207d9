/*
 * Walks the onboarding pager slide by slide with its Continue button under Robolectric, reading
 * each slide's views through the pager. setUp clears Util's weight flags and download percentage
 * before each test. next taps Continue and plays out the page scroll, and enter types into a
 * TextInputLayout found inside the pager. The first test checks that the weight and goal-weight
 * slides hold until a value is typed and that the last slide starts Home. The second checks that
 * each choice keeps one option and that the typed weight is mirrored on screen.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserGuidanceActivityTest {

    @Before
    fun setUp() {
        // Process-wide state of Util, fresh in a new app process.
        Util.isCurrentWeightEntered = false
        Util.isGoalWeightEntered = false
        Util.downloadPercentage.value = 0
    }

    private fun UserGuidanceActivity.pager() = findViewById<ViewPager>(R.id.vp_user_guidance)!!

    /** Taps Continue, then runs the frames of the pager's smooth scroll (a frame's draw calls computeScroll). */
    private fun UserGuidanceActivity.next() {
        findViewById<View>(R.id.acb_continue)!!.performClick()
        // 45 rounds, each of idle(16) and then a call to computeScroll by hand, as a drawn frame
        // would make, so the smooth scroll has run out before the page is read.
        repeat(45) {
            idle(16)
            pager().computeScroll()
        }
    }

    /**
     * The field is looked up among the pager's views, so the pager must already be on its slide or
     * beside it; setText fires the field's TextWatchers as typing would, which is how actv_weight
     * follows it in the second test.
     */
    private fun UserGuidanceActivity.enter(field: Int, text: String) =
        pager().findViewById<TextInputLayout>(field)!!.editText!!.setText(text)

    @Test
    fun slidesAdvanceOnlyWithBothWeightsThenTheProgressLeadsHome() {
        val guidance = start(UserGuidanceActivity::class.java)
        // Slides 0 to 3 need nothing typed, so four taps reach slide 4.
        repeat(4) { guidance.next() }
        assertEquals(4, guidance.pager().currentItem)

        // One tap with the weight still empty and one with spaces only: both leave the pager on 4,
        // so text of spaces only counts as no weight.
        guidance.next()
        guidance.enter(R.id.til_weight, "   ")
        guidance.next()
        assertEquals(4, guidance.pager().currentItem)
        // ShadowToast gives the text of the toast shown last, which is the one from the tap with
        // spaces.
        assertEquals("Please enter weight first!", ShadowToast.getTextOfLatestToast())
        guidance.enter(R.id.til_weight, "80")
        guidance.next()
        assertEquals(5, guidance.pager().currentItem)

        // Slide 5 holds the same way until a goal weight is typed; here only the page is checked,
        // not a toast.
        guidance.next()
        assertEquals(5, guidance.pager().currentItem)
        guidance.enter(R.id.til_goal_weight, "70")
        guidance.next()
        assertEquals(6, guidance.pager().currentItem)
        // Continue is gone on slide 6, so from here the activity has to start Home without another
        // tap.
        assertEquals(View.GONE, guidance.findViewById<View>(R.id.acb_continue)!!.visibility)

        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity on the
        // next line still returns it.
        waitFor("Home") { shadowOf(guidance).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(guidance).nextStartedActivity.component?.className)
        // The finished onboarding leaves for good, so a later resume opens Home no more.
        assertTrue(guidance.isFinishing)
        // The isOnBoardingScreenShown flag is already true by the time Home has been started.
        assertTrue(ChestPrefs.getBoolean(app, "isOnBoardingScreenShown", false))
        // When Home opens, the progress slide shows 100 both in its label, written as "100 %", and
        // in its bar.
        assertEquals("100 %", guidance.pager().findViewById<TextView>(R.id.actv_progress)!!.text.toString())
        assertEquals(100, guidance.pager().findViewById<ProgressBar>(R.id.pb_download)!!.progress)
    }

    @Test
    fun eachChoiceKeepsOneOptionAndTheWeightShowsWhatIsTyped() {
        val guidance = start(UserGuidanceActivity::class.java)
        // One tap moves to slide 1, the upper or lower chest choice.
        guidance.next()
        // Only View.VISIBLE counts as shown; INVISIBLE and GONE both give false.
        fun shown(id: Int) = guidance.pager().findViewById<View>(id)!!.visibility == View.VISIBLE
        // Tapping one button shows its own check image and hides the other's, and tapping the
        // other button reverses this, so one image is visible each time.
        guidance.pager().findViewById<View>(R.id.acb_lower_chest)!!.performClick()
        assertEquals(listOf(false, true), listOf(shown(R.id.aciv_upper_chest), shown(R.id.aciv_lower_chest)))
        guidance.pager().findViewById<View>(R.id.acb_upper_chest)!!.performClick()
        assertEquals(listOf(true, false), listOf(shown(R.id.aciv_upper_chest), shown(R.id.aciv_lower_chest)))

        // Two taps cross slide 2 untouched and land on the diet slide at 3.
        repeat(2) { guidance.next() }
        val diets = listOf(R.id.cb_regular, R.id.cb_vegetarian, R.id.cb_vegan, R.id.cb_keto)
        fun checked() = diets.map { guidance.pager().findViewById<CheckBox>(it)!!.isChecked }
        // The taps go to the cards, not to the check boxes: a tapped card checks its own box and
        // clears the other three, as the vegan and then keto taps show.
        guidance.pager().findViewById<View>(R.id.mcv_vegan)!!.performClick()
        assertEquals(listOf(false, false, true, false), checked())
        guidance.pager().findViewById<View>(R.id.mcv_keto)!!.performClick()
        assertEquals(listOf(false, false, false, true), checked())

        guidance.next()
        guidance.pager().findViewById<View>(R.id.rb_lb_weight)!!.performClick()
        assertEquals("lb", guidance.pager().findViewById<TextView>(R.id.actv_weight_unit)!!.text.toString())
        guidance.enter(R.id.til_weight, "176")
        assertEquals("176", guidance.pager().findViewById<TextView>(R.id.actv_weight)!!.text.toString())
        // An emptied field shows 0 rather than blank text, and isCurrentWeightEntered stays false.
        guidance.enter(R.id.til_weight, "")
        assertEquals("0", guidance.pager().findViewById<TextView>(R.id.actv_weight)!!.text.toString())
        assertFalse(Util.isCurrentWeightEntered)
    }
}
