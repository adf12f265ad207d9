/*
 * Tests the reminder list screen. It checks that rows come from Room's reminders, and that
 * deleting a reminder removes both its row and the alarm scheduled under its intentId. It also
 * checks the permission steps a tap on add goes through before the add screen opens. schedule
 * builds the same broadcast PendingIntent the app uses, so the screen's cancel finds it by that
 * request code. The scheduled alarms are then read back from the AlarmManager shadow.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.dao
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.nextStarted
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.receivers.AlarmBroadcast
import com.welralio.upperbodyworkout.chestfitness.room.Reminder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class ReminderActivityTest {

    /**
     * A getter, so each use fetches the service from the current application.
     */
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Schedules a reminder's alarm as AddReminderActivity does: its intentId is the request code. */
    private fun schedule(reminder: Reminder) {
        val intent = Intent(app, AlarmBroadcast::class.java).putExtra("event", reminder.description)
        // PendingIntents are matched by the intent's component and the request code, not by
        // extras, so cancelling with the same intentId finds this alarm.
        val operation = PendingIntent.getBroadcast(app, reminder.intentId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // One minute ahead, so the alarm is still pending when the test inspects it.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000, operation)
    }

    private fun ReminderActivity.list() = findViewById<RecyclerView>(R.id.rv_reminder)!!

    @Test
    fun deletingAReminderRemovesItsRowAndCancelsItsAlarm() {
        // The last argument is the intentId, which the test later reads back as each alarm's
        // request code.
        val stretch = Reminder("Stretch", "7:05 am", "3-4-2031", 111)
        val press = Reminder("Press", "6:30 pm", "4-4-2031", 222)
        runBlocking { dao().insertReminder(stretch); dao().insertReminder(press) }
        schedule(stretch)
        schedule(press)

        val screen = start(ReminderActivity::class.java)
        waitFor("the reminder rows") { screen.list().childCount == 2 }
        val first = screen.list().getChildAt(0)
        assertEquals("Stretch", first.findViewById<TextView>(R.id.actv_title)!!.text.toString())
        // Date and time are joined with two spaces.
        assertEquals("3-4-2031  7:05 am", first.findViewById<TextView>(R.id.actv_date_time)!!.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llc_empty)!!.visibility)

        first.findViewById<View>(R.id.aciv_delete)!!.performClick()
        // The delete is written to Room asynchronously, so the test waits for the stored list to
        // drop Stretch.
        waitFor("the row to go") { runBlocking { dao().getReminders().first() }.map { it.description } == listOf("Press") }
        waitFor("the list to show one row") { screen.list().childCount == 1 }
        assertEquals("Press", screen.list().getChildAt(0).findViewById<TextView>(R.id.actv_title)!!.text.toString())
        val alarms = shadowOf(alarmManager).scheduledAlarms
        // Only Press's alarm, request code 222, is still scheduled.
        assertEquals(listOf(222), alarms.map { shadowOf(it.operation).requestCode })
    }

    @Test
    fun addingAsksForExactAlarmsThenNotificationsBeforeOpeningTheAddScreen() {
        val screen = start(ReminderActivity::class.java)
        waitFor("the empty list") { screen.findViewById<View>(R.id.llc_empty)!!.visibility == View.VISIBLE }
        val add = screen.findViewById<View>(R.id.fab_add)!!

        // No exact-alarm access: the tap opens its settings page only.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        add.performClick()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, nextStarted(screen)!!.action)
        // Without exact-alarm access, no runtime permission is requested.
        assertNull(shadowOf(screen).lastRequestedPermission)

        // Access granted, notifications not yet: the tap asks for them and opens nothing.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        add.performClick()
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"),
            shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // Requesting a permission starts the platform's request-permissions intent; the null that
        // follows shows nothing else was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(screen)!!.action)
        assertNull(nextStarted(screen))

        // Both granted: the add screen opens.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        add.performClick()
        assertEquals(AddReminderActivity::class.java.name, nextStarted(screen)!!.component!!.className)
    }
}
