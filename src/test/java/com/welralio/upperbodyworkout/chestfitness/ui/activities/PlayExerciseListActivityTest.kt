/*
 * Tests PlayExerciseListActivity as it is reached from the favourites and history screens: the
 * test taps a row there and builds the player from the intent that tap started. Seeded exercises
 * are favourites marked downloaded, so the shadow VideoView receives a local videoPath. prepare
 * fires the prepared listener, and idle advances the looper so the countdown runs. today and
 * folder are getters, so each use formats the current date or resolves filesDir again. Checks read
 * today's history rows, the "sessions" pref, exercise rows and the download folder.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.dao
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.exercise
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.startServer
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class PlayExerciseListActivityTest {

    /**
     * The same yyyy/M/d key the screen uses for history_table rows.
     */
    private val today: String get() = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date())

    /**
     * The folder where the screen saves fetched videos, checked by the streaming test.
     */
    private val folder: File get() = File(app.filesDir, "Chest Workout/Exercises")

    /** A favourite whose video the onboarding already saved. */
    private fun downloaded(id: Int, title: String, duration: Int) = exercise(id, title, duration, favorite = 1, downloaded = true)

    /**
     * One bulk insert, so the rows exist before any screen queries them.
     */
    private fun seed(vararg exercises: ExerciseEntity) = runBlocking { dao().insertExercises(exercises.toList()) }

    /** The player as the favourites screen opens it after a tap on row [position]. */
    private fun fromFavourites(position: Int): ActivityController<PlayExerciseListActivity> {
        val favourites = start(FavoriteActivity::class.java)
        val list = favourites.binding.rvFavorites
        // The favourites list fills asynchronously; until a row is bound there is no view holder
        // at that position to click.
        waitFor("the favourites") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return player(nextStarted(favourites)!!)
    }

    private fun player(intent: Intent): ActivityController<PlayExerciseListActivity> {
        // Runs work the previous screen has pending before the player is created.
        idle()
        return Robolectric.buildActivity(PlayExerciseListActivity::class.java, intent).setup()
    }

    private fun video(player: PlayExerciseListActivity): ShadowVideoView = shadowOf(player.binding.vvExercise)

    /** What VideoView reports once the clip is ready. */
    private fun prepare(player: PlayExerciseListActivity) {
        video(player).onPreparedListener.onPrepared(MediaPlayer())
        idle()
    }

    /**
     * Titles of today's history exercise rows, in the order the DAO returns them.
     */
    private fun historyTitles() = runBlocking { dao().getHistoryExercises(today).first().map { it.exerciseTitle } }

    @Test
    fun playsTheTappedFavouriteThenTheRestOfTheList() {
        // Each exercise lasts 3 seconds, so one idle(3000) finishes it.
        val pushUp = downloaded(1, "Push-up", 3)
        val dips = downloaded(2, "Dips", 3)
        seed(pushUp, dips)
        val player = fromFavourites(0).get()
        assertEquals(pushUp.videoPath, video(player).videoPath)

        prepare(player)
        waitFor("the video to show") { player.binding.llcWhiteScreen.visibility == View.GONE }
        // The history row is written when playback starts, not when the exercise ends.
        waitFor("today's history") { historyTitles() == listOf("Push-up") }

        idle(3000)
        waitFor("the next exercise") { video(player).videoPath == dips.videoPath }
        prepare(player)
        idle(3000)
        // After the last exercise ends the player closes.
        assertTrue(player.isFinishing)
        // The opening and each finished exercise count one session.
        assertEquals(3, ChestPrefs.getInt(app, "sessions", 0))
        waitFor("the second history row") { historyTitles() == listOf("Push-up", "Dips") }
    }

    @Test
    fun playedSecondsAddToTodaysTotalOnLeaving() {
        seed(downloaded(1, "Push-up", 45))
        runBlocking { dao().insertHistory(HistoryEntity(today, 60, 13, 0)) }
        val controller = fromFavourites(0)
        prepare(controller.get())
        // 29.5 seconds of looper time count as 30 played seconds, the bar-ahead-by-one behaviour
        // seen elsewhere.
        idle(29_500)
        controller.pause()
        // 60 + 30 seconds, and 90 * 13 / 60 = 19.5 calories rounded.
        waitFor("today's total") { runBlocking { dao().getHistory(today).single().exerciseTime == 90 } }
        val total = runBlocking { dao().getHistory(today).single() }
        // 19.5 rounds up to 20, and the leave path also raises the row's sessions from 0 to 1.
        assertEquals(20, total.calories)
        assertEquals(1, total.sessions)
    }

    @Test
    fun unfavouritingPlaysTheNextFavouriteAndTheLastOneCloses() {
        val pushUp = downloaded(1, "Push-up", 30)
        val dips = downloaded(2, "Dips", 30)
        val squat = downloaded(3, "Squat", 30)
        seed(pushUp, dips, squat)
        // The tap on row 1 starts on Dips, not on the first favourite.
        val player = fromFavourites(1).get()
        assertEquals(dips.videoPath, video(player).videoPath)
        prepare(player)

        // Unfavouriting the playing exercise drops it from the list and plays the next one; from
        // Squat, the last, it wraps around to Push-up.
        player.binding.acivFavorite.performClick()
        assertEquals(squat.videoPath, video(player).videoPath)
        player.binding.acivFavorite.performClick()
        assertEquals(pushUp.videoPath, video(player).videoPath)
        assertEquals(1, player.binding.rvExerciseList.adapter!!.itemCount)
        player.binding.acivFavorite.performClick()
        // Unfavouriting the only remaining exercise closes the player.
        assertTrue(player.isFinishing)
        waitFor("no favourites stored") { runBlocking { dao().getFavoriteExercises().first().isEmpty() } }
    }

    @Test
    fun listEdgesAndAFailedVideo() {
        val pushUp = downloaded(1, "Push-up", 30)
        val dips = downloaded(2, "Dips", 30)
        seed(pushUp, dips)
        val player = fromFavourites(0).get()
        prepare(player)

        player.binding.acivPrevious.performClick()
        assertEquals(app.getString(R.string.no_previous_video), ShadowToast.getTextOfLatestToast())

        // A video that fails to play is skipped.
        video(player).onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        waitFor("the next exercise") { video(player).videoPath == dips.videoPath }

        player.binding.acivNext.performClick()
        waitFor("the last-exercise toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_next_video) }
        // At the last exercise, next only shows a toast and the same video stays loaded.
        assertEquals(dips.videoPath, video(player).videoPath)
        player.binding.acivPrevious.performClick()
        assertEquals(pushUp.videoPath, video(player).videoPath)
    }

    @Test
    fun aVideoNotYetSavedStreamsAndIsFetched() {
        val server = startServer()
        try {
            val url = "http://127.0.0.1:${server.address.port}/videos/push_up.mp4"
            // Empty videoPath and download flag 0, so the player streams the URL; favourites still
            // lists the row, which is why fromFavourites finds it.
            seed(ExerciseEntity("How to do a push-up", 30, 1, "Push-up", url, "", 0, 1))
            val player = fromFavourites(0).get()
            assertEquals(url, video(player).videoURIString)
            prepare(player)
            // Streamed, the video is not recorded as saved: give the IO writes a second.
            val until = System.currentTimeMillis() + 1000
            waitFor("a second of the screen's writes") { System.currentTimeMillis() > until }
            // Playing from the stream must not record a local path or mark the row downloaded.
            assertEquals(listOf("" to 0), runBlocking { dao().getExercisesList() }.map { it.videoPath to it.isDownloadCompleted })
            // The file is still fetched in the background and saved under the exercise title.
            waitFor("the saved video") { File(folder, "Push-up.mp4").length() > 0 }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun replayFromHistoryKeepsTheStoredExercises() {
        // Favourited after it was done today: the history row still says 0.
        val pushUp = downloaded(1, "Push-up", 30)
        val dips = downloaded(2, "Dips", 30)
        seed(pushUp, dips)
        runBlocking {
            for (done in listOf(pushUp, dips)) dao().insertHistoryExercise(
                HistoryExerciseEntity(today, done.exerciseDescription, done.exerciseDuration, done.exerciseId, done.exerciseTitle,
                    done.videoUrlPath, done.videoPath, done.isDownloadCompleted, 0)
            )
        }
        val history = start(HistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_history)!!
        waitFor("today's exercises") { list.findViewHolderForAdapterPosition(1) != null }
        // The tap on history row 1 opens the player on Dips.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = player(nextStarted(history)!!).get()

        // A replay from history hides the favourite button.
        assertEquals(View.GONE, player.binding.acivFavorite.visibility)
        assertEquals(dips.videoPath, video(player).videoPath)
        prepare(player)
        player.binding.acivPrevious.performClick()
        assertEquals(pushUp.videoPath, video(player).videoPath)
        prepare(player)
        // Nothing to wait on for a write that must not come: give the IO writes a second.
        val until = System.currentTimeMillis() + 1000
        waitFor("a second of the screen's writes") { System.currentTimeMillis() > until }
        // Both rows stay favourites, so replaying does not copy the history rows' 0 back into the
        // exercise table.
        runBlocking { assertEquals(listOf(1, 1), dao().getExercisesList().map { it.isFavorite }) }
    }
}
