/*
 * Tests the day list of a workout week, reached the way Home opens it: a week card is tapped on
 * Home, and DaysActivity is built from the intent Home started. Rows are scrolled into view before
 * they are tapped. Between taps the controller replays the lifecycle of a user coming back,
 * because a second tap made before returning starts nothing. `Util.clickCount` is shared static
 * state that workout taps raise, so it is reset before and after every test.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DaysActivityTest {

    /** The tap count lives in Util, shared with every other test of the run. */
    @Before
    @After
    fun resetTapCount() {
        // Resetting on both sides means a failed test leaves no count behind for the next one.
        Util.clickCount = 0
    }

    /** The days screen as Home's card of [week] opens it. */
    private fun daysOf(week: Int): ActivityController<DaysActivity> {
        val home = start(MainActivity::class.java)
        // Week numbers 1 to 4 index this list, so week 2 taps the card `mcv_week_2`.
        home.findViewById<View>(listOf(R.id.mcv_week_1, R.id.mcv_week_2, R.id.mcv_week_3, R.id.mcv_week_4)[week - 1])!!
            .performClick()
        // Building the screen from Home's intent gives it the same extras that a real tap on the
        // card delivers.
        return Robolectric.buildActivity(DaysActivity::class.java, nextStarted(home)).setup()
    }

    private fun row(days: DaysActivity, position: Int): View {
        val list = days.findViewById<RecyclerView>(R.id.rv_days)!!
        // Off-screen rows have no bound holder, so the list scrolls first and idles until the
        // holder exists.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The user comes back from the screen the tap started. */
    private fun ActivityController<DaysActivity>.comeBack() {
        // The full pause, stop, restart, start and resume cycle is what the screen goes through
        // when the user returns to it.
        pause().stop().restart().start().resume()
    }

    private fun startedClass(days: DaysActivity) = nextStarted(days)?.component?.className

    @Test
    fun aDayOpensItsWorkoutAndTheRestDayItsScreen() {
        val controller = daysOf(2)
        val days = controller.get()

        val first = row(days, 0)
        // The first row of week 2 reads "Day 08": week 2 begins after the seven days of week 1,
        // and the number is zero-padded.
        assertEquals("Day 08", first.findViewById<TextView>(R.id.actv_title)!!.text.toString())
        first.performClick()
        val play = nextStarted(days)!!
        assertEquals(PlayExerciseActivity::class.java.name, play.component?.className)
        // The day extra is 7, one less than the number shown on the row.
        assertEquals(7, play.getIntExtra("day", 0))

        controller.comeBack()
        // The seventh row, at position 6, is the week's rest day.
        row(days, 6).performClick()
        assertEquals(RestDayActivity::class.java.name, startedClass(days))
    }

    @Test
    fun aQuickSecondTapStartsNothingAndRestDaysSkipTheAdCount() {
        val controller = daysOf(1)
        val days = controller.get()

        row(days, 0).performClick()
        row(days, 1).performClick()
        assertEquals(PlayExerciseActivity::class.java.name, startedClass(days))
        // The second tap, made before coming back, starts nothing at all.
        assertNull(nextStarted(days))
        assertEquals(1, Util.clickCount)

        controller.comeBack()
        row(days, 6).performClick()
        assertEquals(RestDayActivity::class.java.name, startedClass(days))
        // Opening the rest day leaves the count where it was.
        assertEquals(1, Util.clickCount)

        controller.pause().stop().destroy()
        // Destroying the screen sets the shared count back to zero.
        assertEquals(0, Util.clickCount)
    }
}
