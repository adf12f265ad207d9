/*
 * Drives the reminder add screen to schedule real alarms, fires them through Robolectric's alarm
 * manager, and checks the notification each one posts. Each notification's content intent must
 * open MainActivity with the reminder's title as the message extra. Both tests read notification
 * id 1, so a later alarm must overwrite the earlier notification rather than add one beside it.
 */
package com.welralio.upperbodyworkout.chestfitness.receivers

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.ui.activities.AddReminderActivity
import com.welralio.upperbodyworkout.chestfitness.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlarmBroadcastTest {

    /**
     * These are getters, so each use reads the service from the current test's application.
     */
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Adds a reminder through the add screen for [day] of this month next year, at the time it shows. */
    private fun addReminder(title: String, day: Int = 1) {
        val screen = start(AddReminderActivity::class.java)
        screen.findViewById<EditText>(R.id.acet_description)!!.setText(title)
        screen.findViewById<Button>(R.id.acb_date)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Moving the year forward by one keeps the chosen date in the future, so setting the
        // reminder schedules an alarm instead of skipping a past time.
        picker.updateDate(picker.datePicker.year + 1, picker.datePicker.month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This runs the main looper tasks the date dialog left, so the picked date is applied
        // before the reminder is saved.
        idle()
        screen.findViewById<Button>(R.id.acb_set_reminder)!!.performClick()
    }

    /** The message the notification's content intent carries to MainActivity. */
    private fun openedMessage(): String? {
        // The notification is looked up by id 1, and its pending intent is unwrapped through its
        // shadow to reach the intent it will start.
        val content = shadowOf(notifications.getNotification(1).contentIntent)
        assertTrue(content.isActivity)
        assertEquals(MainActivity::class.java.name, content.savedIntent.component!!.className)
        return content.savedIntent.getStringExtra("message")
    }

    @Test
    fun theFiredAlarmPostsANotificationThatOpensHome() {
        addReminder("Push ups")
        // This call fails the test if adding the reminder scheduled no alarm.
        val alarm = shadowOf(alarmManager).peekNextScheduledAlarm()!!

        shadowOf(alarmManager).fireAlarm(alarm)
        idle()

        assertEquals(1, notifications.size())
        assertEquals("Push ups", openedMessage())
        // Sending the pending intent starts the activity on the application context, so the
        // started activity is read from the app's shadow and not from the add screen's.
        notifications.getNotification(1).contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("Push ups", opened.getStringExtra("message"))
    }

    @Test
    fun aLaterAlarmReplacesTheShownNotificationAndMissingExtrasStillNotify() {
        addReminder("Push ups", 1)
        addReminder("Dips", 2)
        // Alarms are fired earliest first until none are left, so day 1 "Push ups" fires before
        // day 2 "Dips".
        while (shadowOf(alarmManager).scheduledAlarms.isNotEmpty()) {
            shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).peekNextScheduledAlarm()!!)
            idle()
        }
        // Two alarms fired but only one notification remains, with Dips' message, because the
        // second post reused id 1.
        assertEquals(1, notifications.size())
        assertEquals("Dips", openedMessage())

        // An alarm intent without a title still posts, with a blank message for home.
        AlarmBroadcast().onReceive(app, Intent(app, AlarmBroadcast::class.java))
        assertEquals(1, notifications.size())
        // With no title extra, the expected message is three spaces, not null.
        assertEquals("   ", openedMessage())
    }
}
