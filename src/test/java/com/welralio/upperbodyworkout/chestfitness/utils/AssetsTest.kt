/*
 * Checks how the app fetches the workout program and its exercise videos under Robolectric,
 * against a local HttpServer from startServer. Each test starts UserGuidanceActivity and then
 * broadcasts a connectivity change. It reads the outcome from Room through dao, from ChestPrefs
 * and from files in the videos folder. The first test follows a full fetch, and the second follows
 * a fetch skipped because the program is already complete, plus the dialog shown when the network
 * drops. The third calls Assets.downloadVideo directly against a server that answers 404 to every
 * request.
 */
package com.welralio.upperbodyworkout.chestfitness.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.dao
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.startServer
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi
import com.welralio.upperbodyworkout.chestfitness.retrofit.Exercise
import com.welralio.upperbodyworkout.chestfitness.ui.activities.UserGuidanceActivity
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URL
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AssetsTest {

    private lateinit var server: HttpServer
    /**
     * A getter, so the folder is built from app.filesDir on each use; each video is expected
     * directly inside it.
     */
    private val videos get() = File(app.filesDir, "Chest Workout/Exercises")

    @Before
    fun setUp() {
        // The token outlives a single test; clearing it lets the first test see it filled from the
        // config and the second see it left alone.
        ChestApi.TOKEN = ""
        server = startServer()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Nothing about the network itself changes here; only the connectivity-change broadcast is
     * sent, and the second test first changes the shadow's network info so that a later broadcast
     * reads as a loss.
     */
    private fun networkUp() = app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))

    @Test
    fun onboardingFetchesTheProgramIntoRoomAndItsVideosIntoFiles() {
        start(UserGuidanceActivity::class.java)
        networkUp()

        val dao = dao()
        // Both conditions are waited on together: the isCompleted pref, and 7 exercise rows that
        // all have isDownloadCompleted set to 1.
        waitFor("the program and its videos") {
            ChestPrefs.getBoolean(app, "isCompleted", false) &&
                runBlocking { dao.getExercisesList() }.let { rows -> rows.size == 7 && rows.all { it.isDownloadCompleted == 1 } }
        }
        // The config file's path comes from the chest.remoteconfig.file system property, and the
        // token the app set must equal that file's chest_workout_app_token entry.
        val config = Properties().apply { FileInputStream(System.getProperty("chest.remoteconfig.file")).use { load(it) } }
        assertEquals(config.getProperty("chest_workout_app_token"), ChestApi.TOKEN)

        // Each row must point at its title plus ".mp4" inside the videos folder, and that file
        // must hold the same bytes the server sends for the row's URL, which is fetched again here
        // for the comparison.
        for (row in runBlocking { dao.getExercisesList() }) {
            val file = File(videos, row.exerciseTitle + ".mp4")
            assertEquals(file.absolutePath, row.videoPath)
            assertArrayEquals(URL(row.videoUrlPath).readBytes(), file.readBytes())
        }
        // Days 1 to 25 are read, each as a list of exercise ids taken from the first value that
        // day's Flow gives.
        val exerciseOfDay = (1..25).map { day -> runBlocking { dao.getDay(day).first() }.map { it.exerciseId } }
        // 24 days with three in a row per exercise, and exercise 1 returns for days 13 to 15; day
        // 25 is expected to hold nothing, so the program ends after day 24.
        val program = listOf(1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 1, 1, 1, 5, 5, 5, 6, 6, 6, 7, 7, 7)
        assertEquals(program.map { listOf(it) } + listOf(emptyList()), exerciseOfDay)
    }

    @Test
    fun aCompleteProgramIsNotFetchedAgainAndALostNetworkAsksForWifi() {
        // With the program already marked complete, the test takes a token still empty after 1000
        // of idle as the sign that nothing was fetched.
        ChestPrefs.setBoolean(app, "isCompleted", true)
        val guidance = start(UserGuidanceActivity::class.java)
        networkUp()
        idle(1000)
        assertEquals("", ChestApi.TOKEN)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the next broadcast read as a lost connection, and the dialog
        // it shows closes on okay and starts the Wi-Fi settings screen.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        networkUp()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.acb_okay)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(guidance)?.action)
    }

    @Test
    fun aFailingVideoIsRetriedTwentyOneTimesAndAnEscapingNameNeverLoads() {
        // Counts requests per path; the map is concurrent because the server's handler runs on its
        // own thread while the test reads the map.
        val requests = ConcurrentHashMap<String, Int>()
        // Port 0 lets the system pick a free port, which is read back through address.port; each
        // request gets a 404 with no body, since -1 means no body.
        val missing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.merge(exchange.requestURI.path, 1, Int::plus)
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        try {
            val guidance = start(UserGuidanceActivity::class.java)
            // Assets is built directly with the activity, its applicationScope and the activity's
            // ChestViewModel, so downloadVideo can be called outside the onboarding flow.
            val assets = Assets(guidance, guidance.applicationScope, ViewModelProvider(guidance)[ChestViewModel::class.java])
            val root = "http://127.0.0.1:${missing.address.port}"
            val lost = Exercise(emptyList(), "d", 15, 98, "Lost", "$root/lost.mp4")
            // The ../ parts of this title would place the file above the videos folder; the test
            // expects this download never to reach the server.
            val escaping = Exercise(emptyList(), "d", 15, 99, "../../escape", "$root/escape.mp4")

            assets.downloadVideo(guidance, assets.viewModel, escaping, listOf(escaping))
            assets.downloadVideo(guidance, assets.viewModel, lost, listOf(lost))
            // The wait ends at the first message under the Testing123 tag that starts with "Failed
            // onError".
            waitFor("the download to give up") {
                ShadowLog.getLogsForTag("Testing123").any { it.msg.startsWith("Failed onError") }
            }
            // Only /lost.mp4 was requested, 22 times in all: the first try and 21 retries;
            // /escape.mp4 never appears.
            assertEquals(mapOf("/lost.mp4" to 22), requests.toMap())
            // A failed video leaves no file behind and does not mark the program complete.
            assertFalse(File(videos, "Lost.mp4").exists())
            assertFalse(ChestPrefs.getBoolean(app, "isCompleted", false))
        } finally {
            missing.stop(0)
        }
    }
}
