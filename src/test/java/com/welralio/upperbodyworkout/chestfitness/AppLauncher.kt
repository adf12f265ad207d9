package com.welralio.upperbodyworkout.chestfitness

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host (build/start.sh): runs the exercise server of stubs/server, then the app under
 * Robolectric as Android does, ChestApp first and then the manifest's launcher activity, following the
 * screens the app opens by itself. Each screen reached is printed and saved as target/screens/NN-Name.png.
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = AppTestSupport.startServer()
        println("Exercise server: ${ExerciseServer.baseUrl(server)}")
        val result = JUnitCore.runClasses(AppLaunch::class.java)
        server.stop(0)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunch {
    @Test
    fun launch() {
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        // Android creates the manifest's content providers when the app starts; Robolectric leaves it to its host.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null && count < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            idle(500)
            count++
            val picture = File(screens, "%02d-%s.png".format(count, type.simpleName))
            save(activity, picture)
            println("Screen $count: ${type.simpleName} ($picture)")
            intent = null
            val end = System.currentTimeMillis() + 10_000
            while (intent == null && System.currentTimeMillis() < end) {
                idle(100)
                intent = shadowOf(activity).nextStartedActivity
                Thread.sleep(10)
            }
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        // A Glide cross-fade starts its clock at its first draw: draw frames while the main looper and Glide's
        // threads run for about half a second, so each fade ends before the picture is saved.
        repeat(30) {
            view.draw(Canvas(bitmap))
            idle(16)
            Thread.sleep(16)
        }
        bitmap.eraseColor(0)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
