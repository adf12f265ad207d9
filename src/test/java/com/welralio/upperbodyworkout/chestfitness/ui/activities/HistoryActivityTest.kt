/*
 * Tests the history screen, which pairs a strip of the month's days with a list of the exercises
 * done on the selected day. History rows are seeded into the DAO under day keys in the yyyy/M/d
 * form. The strip's selection is read from AdapterHistoryDay's current list, where a cell's
 * position is its day of the month minus one. The first test checks that today is selected on
 * open, that repeated rows for one exercise are listed once, and that a tap replays with
 * `isFromHistory`. The second test moves the selection to another day and checks that rows added
 * meanwhile for today leave the shown list alone.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.dao
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.exercise
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.shown
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.titles
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterHistoryDay
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /** A day's key as the players write it. */
    private fun key(day: Calendar) = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(day.time)

    /**
     * Copies every field of the exercise into a history row filed under that day's key.
     */
    private fun done(day: Calendar, exercise: ExerciseEntity) = HistoryExerciseEntity(
        key(day), exercise.exerciseDescription, exercise.exerciseDuration, exercise.exerciseId, exercise.exerciseTitle,
        exercise.videoUrlPath, exercise.videoPath, exercise.isDownloadCompleted, exercise.isFavorite
    )

    /**
     * Exercises are inserted before their history rows, one history row at a time.
     */
    private fun seed(exercises: List<ExerciseEntity>, rows: List<HistoryExerciseEntity>) = runBlocking {
        dao().insertExercises(exercises)
        rows.forEach { dao().insertHistoryExercise(it) }
    }

    /**
     * The positions of the cells flagged as selected, which is a day of the month minus one.
     */
    private fun selectedDays(days: RecyclerView) =
        (days.adapter as AdapterHistoryDay).currentList.withIndex().filter { it.value.isSelected }.map { it.index }

    @Test
    fun todayListsItsExercisesOnceAndOneReplays() {
        val today = Calendar.getInstance()
        val pushUp = exercise(1, "Push-up")
        val dips = exercise(2, "Dips")
        // Push-up is done twice today, yet the list is expected to show it only once.
        seed(listOf(pushUp, dips), listOf(done(today, pushUp), done(today, dips), done(today, pushUp)))

        val activity = start(HistoryActivity::class.java)
        // Today's cell is its day of the month minus one; on the 15th that is position 14.
        assertEquals(listOf(today[Calendar.DAY_OF_MONTH] - 1), selectedDays(activity.findViewById(R.id.rv_days)!!))
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)!!
        waitFor("today's exercises") {
            // Waits until the list shows two rows and today's DAO query reports two, so the titles
            // are read only after both have settled.
            shown(list, 2) && runBlocking { dao().getHistoryExercises(key(today)).first().size == 2 }
        }
        assertEquals(listOf("Push-up", "Dips"), titles(list))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = nextStarted(activity)!!
        assertEquals(PlayExerciseListActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isFromHistory", false))
        // The parcelled extra compares equal to the seeded Dips exercise.
        assertEquals(dips, intent.getParcelableExtra<ExerciseEntity>("currentExercise"))
        // The list sent to the player is the day's exercises in the shown order, with no repeats.
        waitFor("the day's list to play") { Util.exerciseListPlayable.value == listOf(pushUp, dips) }
    }

    @Test
    fun choosingAnotherDayMovesTheSelectionAndShowsThatDay() {
        val today = Calendar.getInstance()
        val other = today.clone() as Calendar
        // The other day is tomorrow, unless today is the month's last day, in which case it is
        // yesterday. This keeps it in the same month's strip; on the 31st of a 31-day month it is
        // the 30th.
        other.add(Calendar.DAY_OF_MONTH, if (today[Calendar.DAY_OF_MONTH] < today.getActualMaximum(Calendar.DAY_OF_MONTH)) 1 else -1)
        val otherIndex = other[Calendar.DAY_OF_MONTH] - 1
        val squat = exercise(3, "Squat")
        val pushUp = exercise(4, "Push-up")
        seed(listOf(squat, pushUp), listOf(done(other, squat)))

        val activity = start(HistoryActivity::class.java)
        val empty = activity.findViewById<View>(R.id.llc_empty)!!
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)!!
        // Today has no rows seeded, so the empty view appears.
        waitFor("today's empty list") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_loading)!!.visibility)

        val days = activity.findViewById<RecyclerView>(R.id.rv_days)!!
        days.scrollToPosition(otherIndex)
        // After the scroll, the test waits for the cell to be bound before tapping it.
        waitFor("the other day's cell") { days.findViewHolderForAdapterPosition(otherIndex) != null }
        days.findViewHolderForAdapterPosition(otherIndex)!!.itemView.performClick()
        waitFor("that day's exercises") { shown(list, 1) && empty.visibility == View.GONE }
        assertEquals(listOf("Squat"), titles(list))
        // New rows for today, the day left, touch neither the shown list nor today's rows.
        val viewModel = ViewModelProvider(activity)[ChestViewModel::class.java]
        // The inserts go through the view model, the same path the players use to write rows.
        repeat(2) { viewModel.insertHistoryExercise(done(today, pushUp)) }
        val until = System.currentTimeMillis() + 1000
        // Gives table changes a full second of real time to reach the list, if they were going to.
        waitFor("a second of table updates") { System.currentTimeMillis() > until }
        assertEquals(listOf("Squat"), titles(list))
        // Today's query still counts the new rows, even though the shown day's list ignores them.
        assertEquals(2, runBlocking { dao().getHistoryExercises(key(today)).first().size })
        assertEquals(listOf(otherIndex), selectedDays(days))
        // A short idle lets the cell finish rebinding before its text colour is read.
        idle(100)
        val cell = days.findViewHolderForAdapterPosition(otherIndex)!!.itemView
        // The selected cell draws its date in white.
        assertEquals(ContextCompat.getColor(app, R.color.white), cell.findViewById<TextView>(R.id.actv_date)!!.currentTextColor)
    }
}
