/*
 * Drives PlayExerciseActivity under Robolectric against the shared Room DAO from AppTestSupport.
 * Each test seeds exercises, days and history, opens the screen with a "day" extra, and checks
 * what it shows, plays and writes back. open records every controller so tearDown can close them.
 * awaitList waits for the list rows, prepare fires the VideoView's prepared listener, and idle
 * advances the looper so the countdown runs. Room writes happen off the main thread, so tests poll
 * them with waitFor. Tests that need downloads start a local HttpServer in server, and tearDown
 * stops it.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.firebase.FirebaseConfigCallback
import com.welralio.upperbodyworkout.chestfitness.firebase.FirebaseConfigHelper
import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi
import com.welralio.upperbodyworkout.chestfitness.room.DayEntity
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayExerciseActivityTest {

    /**
     * Shared DAO; each test inserts its own rows through it and reads the screen's writes back.
     */
    private val dao = AppTestSupport.dao()
    /**
     * Every controller built by open, kept so tearDown closes screens that are still open as well
     * as those that finished.
     */
    private val screens = mutableListOf<ActivityController<PlayExerciseActivity>>()
    /**
     * Set only by tests that start the local server; while it is null, tearDown skips the stop.
     */
    private var server: HttpServer? = null

    /** Today's key in history_table, formatted as the play screen formats it. */
    private val today = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date())

    @After
    fun tearDown() {
        // Closing runs each screen's remaining lifecycle, so a screen's pending work does not
        // outlive its test.
        screens.forEach { it.close() }
        server?.stop(0)
    }

    /** The screen as DaysActivity.onDayClick starts it for a day. */
    private fun open(day: Int, intent: Intent? = null): PlayExerciseActivity {
        // A passed intent, such as the one the screen restarted itself with, is used as is; its
        // own extras then decide the day and the day argument is ignored.
        val dayIntent = intent ?: Intent(app, PlayExerciseActivity::class.java).putExtra("day", day)
        val screen = Robolectric.buildActivity(PlayExerciseActivity::class.java, dayIntent).setup()
        screens += screen
        return screen.get()
    }

    /** Waits for the rows and for the start and resume checks (200 ms after onStart and onResume). */
    private fun awaitList(activity: PlayExerciseActivity, vararg titles: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_programs_exercises)!!
        val since = System.currentTimeMillis()
        // The row count alone can match before the 200 ms start and resume checks have run, so the
        // wait also requires more than a second since the call.
        waitFor("the day's rows") { list.adapter!!.itemCount == titles.size && System.currentTimeMillis() - since > 1000 }
        // Robolectric does not lay out views by itself; measuring and laying out into a 1000 x
        // 2000 box creates the child rows whose titles are read next, in order.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.actv_title)!!.text.toString() }
        assertEquals(titles.toList(), shown)
    }

    private fun video(activity: PlayExerciseActivity) = activity.findViewById<VideoView>(R.id.vv_exercise)!!

    /** What VideoView does once its source is ready. */
    private fun prepare(activity: PlayExerciseActivity) {
        // The shadow VideoView never reports ready on its own, so the test calls the listener the
        // screen registered and then runs what it posted.
        shadowOf(video(activity)).onPreparedListener.onPrepared(MediaPlayer())
        idle()
    }

    private fun click(activity: PlayExerciseActivity, id: Int) {
        // performClick returns true only when a click listener is attached, so this also checks
        // that the button is wired.
        assertTrue(activity.findViewById<View>(id)!!.performClick())
        idle()
    }

    @Test
    fun aDayPlaysFromRoomCountsDownAndCreditsTodaysHistory() {
        // Already downloaded, so the screen plays it from its local videoPath without network; it
        // lasts 15 seconds.
        val pushUp = AppTestSupport.exercise(1, "Push Up", 15, downloaded = true)
        runBlocking {
            dao.insertExercise(pushUp)
            dao.insertDay(DayEntity(18, "", 1, 1, 1, 3, ""))
            // Today's history starts at 60 seconds and 13 calories; the 15 seconds played here
            // must lift it to 75.
            dao.insertHistory(HistoryEntity(today, 60, 13, 0))
            // An existing history exercise row for Push Up today, used at the end to show that no
            // second row is added.
            dao.insertHistoryExercise(HistoryExerciseEntity(today, pushUp.exerciseDescription, 15, 1, "Push Up", pushUp.videoUrlPath, pushUp.videoPath, 1, 0))
        }
        val activity = open(day = 2)
        awaitList(activity, "Push Up")
        assertEquals(pushUp.videoPath, shadowOf(video(activity)).videoPath)

        prepare(activity)
        // After 4 s the label reads 00:11 (15 - 4) while the bar reads 5 of 15, so the bar runs
        // one step ahead of the elapsed seconds.
        idle(4000)
        val bar = activity.findViewById<SeekBar>(R.id.sb_progress)!!
        val left = activity.findViewById<TextView>(R.id.actv_start_time)!!
        assertEquals("00:15", activity.findViewById<TextView>(R.id.actv_total_time)!!.text.toString())
        assertEquals(15, bar.max)
        assertEquals(5, bar.progress)
        assertEquals("00:11", left.text.toString())

        click(activity, R.id.aciv_play_pause)
        // Three paused seconds leave the bar unchanged, showing that pause also stops the
        // countdown.
        idle(3000)
        assertFalse(video(activity).isPlaying)
        assertEquals(5, bar.progress)

        // Mute and the second music choice are stored in ChestPrefs under "isMute" and
        // "selectedMusic".
        click(activity, R.id.aciv_mute_un_mute)
        assertTrue(ChestPrefs.getBoolean(app, "isMute", false))
        click(activity, R.id.aciv_music)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llc_music_two)!!.performClick())
        assertEquals(1, ChestPrefs.getInt(app, "selectedMusic", 0))

        click(activity, R.id.aciv_favorite)
        waitFor("the favourite in Room") { runBlocking { dao.getExercise(1).isFavorite } == 1 }

        click(activity, R.id.aciv_play_pause)
        assertTrue(video(activity).isPlaying)
        // Eleven seconds cover the 00:11 left, so the countdown of the only exercise runs out.
        idle(11_000)
        // The countdown of the day's last exercise closes the screen; leaving it credits today's history.
        assertTrue(activity.isFinishing)
        // Pausing runs the screen's leave path, which adds the played time to today's row: 60 + 15
        // = 75 seconds.
        screens.last().pause()
        waitFor("today's history") { runBlocking { dao.getHistory(today) }.single().exerciseTime == 75 }
        // 75 * 13 / 60 = 16.25, stored as 16.
        assertEquals(16, runBlocking { dao.getHistory(today) }.single().calories)
        // Done earlier today, the exercise keeps its one history row.
        assertEquals(1, runBlocking { dao.getHistoryExercises(today).first() }.size)
    }

    /**
     * An empty day with no network toasts and closes; with network it fetches the program from the
     * local server and reopens itself on the same day.
     */
    @Test
    fun anEmptyDayLeavesOfflineAndFetchesTheProgramOnline() {
        server = AppTestSupport.startServer()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device look offline to the screen.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = open(day = 4)
        waitFor("the offline screen to close") { offline.isFinishing }
        assertEquals(
            app.getString(R.string.please_make_sure_your_device_has_a_stable_internet_connection),
            ShadowToast.getTextOfLatestToast()
        )

        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        // The callbacks do nothing; the test only waits afterwards for ChestApi.TOKEN to be filled
        // before requests are made.
        FirebaseConfigHelper.getString(object : FirebaseConfigCallback {
            override fun onSuccess(value: String) = Unit
            override fun onFailure(e: Exception) = Unit
        })
        waitFor("the API token") { ChestApi.TOKEN.isNotEmpty() }

        // With network and a token, the empty day fetches the program, then finishes and starts a
        // new PlayExerciseActivity.
        val empty = open(day = 4)
        var reopened: Intent? = null
        waitFor("the screen to reopen with the fetched day") {
            // The first intent found is kept across polls, so later checks of the queue cannot
            // overwrite it with null.
            reopened = reopened ?: AppTestSupport.nextStarted(empty)
            reopened != null
        }
        assertTrue(empty.isFinishing)
        assertEquals(PlayExerciseActivity::class.java.name, reopened!!.component!!.className)
        assertEquals(4, reopened!!.getIntExtra("day", 0))
        // The server's program holds seven exercises, all of which are written to Room.
        waitFor("the program in Room") { runBlocking { dao.getExercisesList() }.size == 7 }

        val activity = open(day = 4, intent = reopened)
        awaitList(activity, "Wide Push Up")
        // The download target under filesDir, named after the exercise title.
        val file = File(app.filesDir, "Chest Workout/Exercises/Wide Push Up.mp4")
        // The screen switches the VideoView to the saved file once the download is done.
        waitFor("the downloaded video to load") { shadowOf(video(activity)).videoPath == file.path }
        assertTrue(file.length() > 0)
        prepare(activity)
        // After playback starts, the row is marked downloaded with that file path.
        waitFor("the video recorded as downloaded") {
            runBlocking { dao.getExercise(2) }.let { it.isDownloadCompleted == 1 && it.videoPath == file.path }
        }
    }

    @Test
    fun theDayEndsAndAVideoErrorShowTheirMessages() {
        runBlocking {
            dao.insertExercise(AppTestSupport.exercise(3, "Incline Push Up", 12, downloaded = true))
            dao.insertDay(DayEntity(18, "", 3, 4, 7, 9, ""))
        }
        val activity = open(day = 8)
        awaitList(activity, "Incline Push Up")
        prepare(activity)

        // A day is one exercise (ExerciseDao.getDay takes one row), so it is both the first and the last.
        click(activity, R.id.aciv_previous)
        assertEquals(app.getString(R.string.no_previous_video), ShadowToast.getTextOfLatestToast())
        // The count is taken before the tap because the no-next message arrives asynchronously;
        // waiting for the count to grow avoids reading the earlier toast.
        val toasts = ShadowToast.shownToastCount()
        click(activity, R.id.aciv_next)
        waitFor("the next-video message") { ShadowToast.shownToastCount() > toasts }
        assertEquals(app.getString(R.string.no_next_video), ShadowToast.getTextOfLatestToast())

        // An unplayable video is marked not downloaded and the player moves on, here past the last one.
        val errors = ShadowToast.shownToastCount()
        // Returning true means the screen handled the error itself.
        assertTrue(shadowOf(video(activity)).onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0))
        waitFor("the error to move on") { ShadowToast.shownToastCount() > errors }
        assertEquals(app.getString(R.string.no_next_video), ShadowToast.getTextOfLatestToast())
        waitFor("the row marked not downloaded") { runBlocking { dao.getExercise(3) }.isDownloadCompleted == 0 }
        // Running past the last exercise after an error only shows a toast; the screen stays open.
        assertFalse(activity.isFinishing)

        // A video that the server does not have, once the retries are spent, shows a message and leaves.
        server = AppTestSupport.startServer()
        runBlocking {
            // Not downloaded and with an empty videoPath, so the screen must fetch missing.mp4,
            // which the server does not serve.
            dao.insertExercise(ExerciseEntity("d", 12, 4, "Missing", "http://127.0.0.1:${server!!.address.port}/videos/missing.mp4", "", 0, 0))
            dao.insertDay(DayEntity(18, "", 4, 5, 10, 12, ""))
        }
        val missing = open(day = 10)
        waitFor("the failed download's message") {
            missing.isFinishing && ShadowToast.getTextOfLatestToast() == app.getString(R.string.something_went_wrong)
        }
    }
}
