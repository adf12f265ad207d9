/*
 * Robolectric tests of the add-reminder screen, driven the way a user drives it: type a title,
 * choose a date and a time through the real picker dialogs, then press the set button. Each test
 * then reads three things back: the labels the screen shows on its date and time buttons, the
 * alarm the shadow AlarmManager holds, and the row the DAO has saved. `inTwoDays` builds the same
 * moment the pickers are given, with seconds and milliseconds zeroed, so it can be compared
 * exactly with the alarm's trigger time.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.app
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.dao
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.idle
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.start
import com.welralio.upperbodyworkout.chestfitness.AppTestSupport.waitFor
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.receivers.AlarmBroadcast
import com.welralio.upperbodyworkout.chestfitness.room.Reminder
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddReminderActivityTest {

    /**
     * Looked up again from the app on every access, so each read reaches the same shadowed service
     * that records scheduled alarms.
     */
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Picks [day] and [hour]:[minute] through the screen's date and time pickers, as a user does. */
    private fun AddReminderActivity.pick(day: Calendar, hour: Int, minute: Int) {
        // The date has to be chosen before the time, because the time dialog is found afterwards
        // as the latest dialog.
        findViewById<Button>(R.id.acb_date)!!.performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the date dialog's callback finish before the time button opens its own
        // dialog, so the next `getLatestDialog` returns the time picker and not the date picker.
        idle()
        findViewById<Button>(R.id.acb_time)!!.performClick()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(hour, minute)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Two days ahead keeps the chosen moment later than now, whatever hour the test runs.
     * Calendar's `add` rolls over month and year ends, so a run on the last day of a month still
     * yields a valid date.
     */
    private fun inTwoDays(hour: Int, minute: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 2)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * `first()` takes the flow's current emission, and `runBlocking` holds the test thread until
     * it arrives.
     */
    private fun reminders(): List<Reminder> = runBlocking { dao().getReminders().first() }

    @Test
    fun addingAReminderSetsItsAlarmAndSavesIt() {
        val screen = start(AddReminderActivity::class.java)
        val at = inTwoDays(18, 5)
        screen.findViewById<EditText>(R.id.acet_description)!!.setText("Push ups")
        screen.pick(at, 18, 5)
        // `Calendar.MONTH` is zero-based, so month index 2 shows as 3. The expected label is
        // day-month-year with no zero padding.
        val date = "${at.get(Calendar.DAY_OF_MONTH)}-${at.get(Calendar.MONTH) + 1}-${at.get(Calendar.YEAR)}"
        assertEquals(date, screen.findViewById<Button>(R.id.acb_date)!!.text.toString())
        // 18:05 is shown as "6:05 pm": a 12-hour hour, two-digit minutes and a lowercase marker.
        assertEquals("6:05 pm", screen.findViewById<Button>(R.id.acb_time)!!.text.toString())

        screen.findViewById<Button>(R.id.acb_set_reminder)!!.performClick()

        // The earliest scheduled alarm; `!!` fails the test if pressing set scheduled none.
        val alarm = shadowOf(alarmManager).peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(at.timeInMillis, alarm.triggerAtTime)
        // The shadow exposes the broadcast intent and the request code that the alarm's
        // PendingIntent was built with.
        val operation = shadowOf(alarm.operation)
        assertTrue(operation.isBroadcast)
        assertEquals(AlarmBroadcast::class.java.name, operation.savedIntent.component!!.className)
        assertEquals("Push ups", operation.savedIntent.getStringExtra("event"))
        // The row is saved off the main thread, so the test polls until it appears before
        // comparing.
        waitFor("the reminder row") { reminders().isNotEmpty() }
        // The saved row carries the same request code as the alarm's PendingIntent, which ties the
        // stored reminder to the scheduled alarm.
        assertEquals(listOf(Reminder("Push ups", "6:05 pm", date, operation.requestCode, 1)), reminders())
        // After a successful save the screen closes itself.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun blankTitleIsRefusedAndTwelveOClockHoursKeepTheirHalfOfTheDay() {
        val screen = start(AddReminderActivity::class.java)
        // A title made only of spaces counts as blank.
        screen.findViewById<EditText>(R.id.acet_description)!!.setText("   ")
        screen.findViewById<Button>(R.id.acb_set_reminder)!!.performClick()
        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast())
        // A refused title schedules nothing and leaves the screen open for another try.
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
        assertFalse(screen.isFinishing)

        // 0:07 shows as 12:07 am and fires just after midnight; 12:30 shows as 12:30 pm and fires at noon.
        screen.findViewById<EditText>(R.id.acet_description)!!.setText("Midnight")
        val midnight = inTwoDays(0, 7)
        // The same screen is reused: the refusal left it running, with its fields still editable.
        screen.pick(midnight, 0, 7)
        assertEquals("12:07 am", screen.findViewById<Button>(R.id.acb_time)!!.text.toString())
        screen.findViewById<Button>(R.id.acb_set_reminder)!!.performClick()
        // This is the only alarm so far, so the next scheduled alarm is the one just after
        // midnight.
        assertEquals(midnight.timeInMillis, shadowOf(alarmManager).peekNextScheduledAlarm()!!.triggerAtTime)

        // A second screen is needed because the first one finished after setting its reminder.
        val second = start(AddReminderActivity::class.java)
        second.findViewById<EditText>(R.id.acet_description)!!.setText("Noon")
        val noon = inTwoDays(12, 30)
        second.pick(noon, 12, 30)
        assertEquals("12:30 pm", second.findViewById<Button>(R.id.acb_time)!!.text.toString())
        second.findViewById<Button>(R.id.acb_set_reminder)!!.performClick()
        // Both alarms stay scheduled. Sorting the trigger times makes the check independent of the
        // order the shadow lists them in.
        assertEquals(listOf(midnight.timeInMillis, noon.timeInMillis),
            shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtTime }.sorted())
    }
}
