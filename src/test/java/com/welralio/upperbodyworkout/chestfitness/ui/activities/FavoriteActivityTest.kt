/*
 * Tests the favourites screen against rows seeded straight into the DAO. Only exercises with
 * favorite = 1 are listed. Tapping a row's heart clears that flag in the table and removes the row
 * once the updating dialog closes. The second test also checks the loading and empty views. It
 * checks that a row tap starts PlayExerciseListActivity with the tapped exercise while the whole
 * list is published through `Util.exerciseListPlayable`. A further tap before the lifecycle comes
 * back opens nothing.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.dao
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.exercise
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.shown
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.titles
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {

    /**
     * This helper does not scroll, so it works only for positions that are already laid out; the
     * short lists here fit on screen.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsFavouritesAndUnfavouritingRemovesOne() {
        // Squat is seeded with favorite 0, so only Push-up and Dips should be listed.
        runBlocking { dao().insertExercises(listOf(exercise(1, "Push-up", favorite = 1), exercise(2, "Squat", favorite = 0), exercise(3, "Dips", favorite = 1))) }
        val activity = start(FavoriteActivity::class.java)
        val list = activity.binding.rvFavorites
        waitFor("the favourites") { shown(list, 2) }
        assertEquals(listOf("Push-up", "Dips"), titles(list))

        row(list, 0).findViewById<View>(R.id.aciv_favorite)!!.performClick()
        // The update runs asynchronously. The test waits for both the updating dialog to close and
        // the list to shrink, so the title check does not race the removal.
        waitFor("the row to go") { activity.dialogUpdating?.isShowing == false && shown(list, 1) }
        assertEquals(listOf("Dips"), titles(list))
        // The flag is cleared in the table as well, not only hidden from the list.
        runBlocking { assertEquals(0, dao().getExercise(1).isFavorite) }
    }

    @Test
    fun emptyStateAndOneLaunchPerVisit() {
        runBlocking { dao().insertExercises(listOf(exercise(1, "Push-up", favorite = 1), exercise(2, "Dips", favorite = 1))) }
        val controller = Robolectric.buildActivity(FavoriteActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.binding.rvFavorites
        waitFor("the favourites") { shown(list, 2) }
        // With rows shown, both the loading view and the empty view are hidden.
        assertEquals(View.GONE, activity.binding.llcLoading.visibility)
        assertEquals(View.GONE, activity.binding.llcEmpty.visibility)

        // A tap opens the player with the tapped exercise over the whole list; a second tap before
        // coming back opens nothing.
        row(list, 1).performClick()
        val intent = nextStarted(activity)!!
        assertEquals(PlayExerciseListActivity::class.java.name, intent.component!!.className)
        assertEquals("Dips", intent.getParcelableExtra<ExerciseEntity>("currentExercise")!!.exerciseTitle)
        // The playable list is published asynchronously, in the screen's order, after the tap.
        waitFor("the playable list") { Util.exerciseListPlayable.value?.map { it.exerciseTitle } == listOf("Push-up", "Dips") }
        row(list, 0).performClick()
        assertNull(nextStarted(activity))
        // Coming back to the screen re-arms taps, so the next tap opens the player again.
        controller.pause().stop().restart().start().resume()
        row(list, 0).performClick()
        assertEquals("Push-up", nextStarted(activity)!!.getParcelableExtra<ExerciseEntity>("currentExercise")!!.exerciseTitle)

        // Back again, removing every favourite shows the empty view.
        controller.pause().stop().restart().start().resume()
        // The row at position 1 is removed first, leaving a single row at position 0 for the
        // second removal.
        row(list, 1).findViewById<View>(R.id.aciv_favorite)!!.performClick()
        waitFor("the first removal") { activity.dialogUpdating?.isShowing == false && shown(list, 1) }
        row(list, 0).findViewById<View>(R.id.aciv_favorite)!!.performClick()
        waitFor("the empty view") { activity.binding.llcEmpty.visibility == View.VISIBLE && shown(list, 0) }
        // After both removals no exercise in the table is still marked as a favourite.
        runBlocking { assertEquals(emptyList<Int>(), dao().getExercisesList().filter { it.isFavorite == 1 }.map { it.exerciseId }) }
    }
}
