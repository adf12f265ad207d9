/*
 * Tests Home. Every start leaves exactly one history row for today. Week cards and drawer links
 * start the matching intents. Back closes an open drawer first and otherwise asks through an exit
 * dialog. `ChestApp.isShowingAd` is static state that the exit dialog raises and clears, so it is
 * reset after each test. Confirming the exit ends with a request to exit the process, which
 * `exitStatusOf` intercepts so that the test JVM keeps running.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.dao
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import java.security.Permission
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        // Resets the shared flag so a dialog left open by a failed test does not leak into the
        // next one.
        ChestApp.isShowingAd = false
    }

    /** Today's history rows, once the work Home hands to the app scope is done. */
    private fun todaysRows(home: MainActivity): Int {
        // The history insert runs on the application scope; once that scope's Job has no children
        // left, the insert has finished.
        waitFor("Home's history row") { home.applicationScope.coroutineContext[Job]!!.children.none() }
        // The same yyyy/M/d key format that the history tests use.
        val today = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date())
        return runBlocking { dao().getHistory(today) }.size
    }

    private fun click(home: MainActivity, id: Int): Intent? {
        home.findViewById<View>(id)!!.performClick()
        return nextStarted(home)
    }

    @Test
    fun weekCardOpensItsDaysAndTodayHasOneHistoryRow() {
        // Starting Home twice on the same day still leaves a single row for today.
        assertEquals(1, todaysRows(start(MainActivity::class.java)))
        val home = start(MainActivity::class.java)
        assertEquals(1, todaysRows(home))

        val days = click(home, R.id.mcv_week_3)!!
        assertEquals(DaysActivity::class.java.name, days.component?.className)
        // The card's week number travels to the days screen as the week extra.
        assertEquals(3, days.getIntExtra("week", 0))
    }

    @Test
    fun drawerLinksOpenTheirScreensAndPages() {
        val home = start(MainActivity::class.java)
        val pkg = home.packageName

        assertEquals(FavoriteActivity::class.java.name, click(home, R.id.llc_favorite)!!.component?.className)
        assertEquals(SettingsActivity::class.java.name, click(home, R.id.llc_settings)!!.component?.className)
        val share = click(home, R.id.llc_share)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with a store link for the app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=$pkg"))
        assertEquals("market://details?id=$pkg", click(home, R.id.llc_rate_us)!!.dataString)
        val privacy = click(home, R.id.llc_privacy_policy)!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // The privacy page opens through an https link.
        assertEquals("https", privacy.data?.scheme)
    }

    @Test
    fun backClosesTheDrawerFirstThenTheExitDialogAsks() {
        val home = start(MainActivity::class.java)
        val drawer = home.findViewById<DrawerLayout>(R.id.dl_main)!!
        drawer.openDrawer(GravityCompat.START, false)

        home.onBackPressed()
        // With the drawer open, back only closes the drawer; no dialog appears.
        assertNull(ShadowDialog.getLatestDialog())

        drawer.closeDrawer(GravityCompat.START, false)
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Showing the exit dialog raises the shared flag.
        assertTrue(ChestApp.isShowingAd)

        dialog.findViewById<View>(R.id.acb_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
        // Cancelling closes the dialog, clears the flag and keeps Home open.
        assertFalse(ChestApp.isShowingAd)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        // Confirming asks the process to exit with status 0.
        assertEquals(0, exitStatusOf { dialog.findViewById<View>(R.id.acb_confirm)!!.performClick() })
        assertTrue(home.isFinishing)
        assertFalse(ChestApp.isShowingAd)
    }

    /** Runs [block], stopping the process exit it asks for; returns the exit status asked for. */
    private fun exitStatusOf(block: () -> Unit): Int? {
        // A local exception type, so that only the exit this helper provoked is caught and its
        // status carried out.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Every other permission check is allowed, so the rest of the test and the restore
             * step run unhindered.
             */
            override fun checkPermission(perm: Permission) = Unit
            override fun checkPermission(perm: Permission, context: Any?) = Unit
            /**
             * Throws instead of letting the JVM exit.
             */
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            block()
            return null
        } catch (exit: Exit) {
            return exit.status
        } finally {
            // The previous manager is restored even when the block fails or exits.
            System.setSecurityManager(previous)
        }
    }
}
