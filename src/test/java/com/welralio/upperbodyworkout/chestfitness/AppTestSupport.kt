package com.welralio.upperbodyworkout.chestfitness

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.welralio.upperbodyworkout.chestfitness.di.AppModule
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDao
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDatabase
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import java.io.File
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

    /** An exercise row; with [downloaded] its video file is already saved where onboarding saves it. */
    fun exercise(id: Int, title: String, duration: Int = 30, favorite: Int = 0, downloaded: Boolean = false): ExerciseEntity {
        val file = File(app.filesDir, "Chest Workout/Exercises/$title.mp4")
        if (downloaded) file.apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(16))
        return ExerciseEntity("How to do $title", duration, id, title, "http://127.0.0.1/videos/$id.mp4",
            if (downloaded) file.path else "", if (downloaded) 1 else 0, favorite)
    }

    /** The titles a list of exercises shows. */
    fun titles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.actv_title)!!.text.toString()
    }

    /** Whether the list holds [count] rows and has laid out the last one. */
    fun shown(list: RecyclerView, count: Int): Boolean =
        list.adapter!!.itemCount == count && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null)

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** The next activity [activity] started, and its intent. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
