package com.welralio.upperbodyworkout.chestfitness

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.welralio.upperbodyworkout.chestfitness.di.AppModule
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDao
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDatabase
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the job tests share: the app, its database, the exercise server and the main looper. */
object AppTestSupport {

    val app: Application get() = RuntimeEnvironment.getApplication()

    private var database: Pair<Application, ExerciseDatabase>? = null

    /** A second Room instance over the app's own database file, one per test's app. */
    fun dao(): ExerciseDao {
        if (database?.first !== app) database = app to AppModule.provideExerciseDatabase(app)
        return database!!.second.exerciseDao()
    }

    /** Starts the exercise server of stubs/server and points the app's API setting at it. */
    fun startServer(): HttpServer {
        val server = ExerciseServer.start(0)
        System.setProperty("chest.api.url", ExerciseServer.baseUrl(server))
        return server
    }

    /** Runs the main looper's tasks due within [millis] of simulated time. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper until [done] holds, while background threads work in real time. */
    fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            idle(100)
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** The next activity [activity] started, and its intent. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
