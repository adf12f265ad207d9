/*
 * Lets the user enter a title, pick a date and time, then schedules a one-shot wake-up alarm and
 * stores it as a Reminder. The date and time buttons hold the data as their own text. initVars
 * fills them with the current moment, the pickers overwrite them, and setAlarm parses that text
 * back into a timestamp. Each click handler except set-reminder detaches its own listener before
 * acting. setupListeners reattaches all four in onResume or when a picker closes, so a repeated
 * tap does nothing while a dialog is open.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityAddReminderBinding
import com.welralio.upperbodyworkout.chestfitness.receivers.AlarmBroadcast
import com.welralio.upperbodyworkout.chestfitness.room.Reminder
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class AddReminderActivity : Hilt_AddReminderActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAddReminderBinding

    private lateinit var viewModel: ChestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVars()
        setupViews()

    }

    override fun onResume() {
        super.onResume()
        setupListeners()
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("AddReminder", "OnCreate")
        Util.showAppOpenAd = true

        viewModel = ViewModelProvider(this)[ChestViewModel::class.java]

        val calendar = Calendar.getInstance()

        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // Calendar months start at 0, so index 2 is written as 3. The unpadded day-month-year text
        // must match the "d-M-yyyy" part of the pattern that setAlarm parses.
        binding.acbDate.text = "$mDay-${mMonth + 1}-$mYear"
        binding.acbTime.text = formatTime(hour, minute)

    }


    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.green_A100), false)
    }

    private fun setupListeners() {
        binding.acivBack.setOnClickListener(this)
        binding.acbDate.setOnClickListener(this)
        binding.acbTime.setOnClickListener(this)
        binding.acbSetReminder.setOnClickListener(this)
    }

    /**
     * Turns 24-hour values into the 12-hour text that setAlarm parses with "hh:mm a". Hour 0
     * becomes 12 am, 12 stays 12 pm, and 13 to 23 drop 12, so 13 and 5 give "1:05 pm". Minutes 0
     * to 9 get a leading zero; the hour is never padded.
     */
    private fun formatTime(hour: Int, minute: Int): String {

        val time : String = if (minute / 10 == 0) {
            "0$minute"
        } else {
            "$minute"
        }

        return when {
            hour == 0 -> "12:$time am"
            hour < 12 -> "$hour:$time am"
            hour == 12 -> "12:$time pm"
            else -> { "${hour - 12}:$time pm"
            }
        }
    }

    override fun onClick(v: View?) {
        // Matches the tapped view against each bound view. A null or unmatched view falls through
        // without action.
        when(v){
            binding.acivBack -> {
                ChestApp.sendFirebaseEvent("AddReminder", "Back_clicked")
                // Detaching first keeps a second tap from calling onBackPressed again while the
                // screen closes.
                binding.acivBack.setOnClickListener(null)
                onBackPressed()
            }
            binding.acbDate -> {
                setDate()
            }
            binding.acbTime -> {
                setTime()
            }
            binding.acbSetReminder -> {
                setReminder()
            }
        }
    }

    /**
     * Opens a picker set to today. The chosen date replaces the button text in the same d-M-yyyy
     * form that initVars writes.
     */
    private fun setDate() {
        ChestApp.sendFirebaseEvent("AddReminder", "Date_clicked")
        binding.acbDate.setOnClickListener(null)
        val c = Calendar.getInstance()

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, { view, year, monthOfYear, dayOfMonth ->
            binding.acbDate.text = "$dayOfMonth-${monthOfYear + 1}-$year"
        }, year, month, day)

        datePickerDialog.setOnDismissListener {
            setupListeners()
        }
        // A minimum one second before now hides earlier days but keeps today selectable.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000

        datePickerDialog.show()

    }

    private fun setTime() {
        ChestApp.sendFirebaseEvent("AddReminder", "Time_clicked")
        binding.acbTime.setOnClickListener(null)
        val c = Calendar.getInstance()

        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // The 12-hour dialog returns a 24-hour hourOfDay, which formatTime converts back to am/pm
        // text.
        val timePickerDialog = TimePickerDialog(this, { view, hourOfDay, minute ->
            binding.acbTime.text = formatTime(hourOfDay, minute)
        }, hour, minute, false)

        timePickerDialog.setOnDismissListener {
            setupListeners()
        }
        timePickerDialog.show()
    }

    private fun setReminder() {
        ChestApp.sendFirebaseEvent("AddReminder", "Set_reminder_clicked")
        // Trimming every character up to the space code strips spaces and control characters. A
        // title of only blanks therefore counts as empty.
        val description = binding.acetDescription.text.toString().trim { it <= ' ' }
        val date = binding.acbDate.text.toString().trim { it <= ' ' }
        val time = binding.acbTime.text.toString().trim { it <= ' ' }


        if (description.isEmpty()){
            Toast.makeText(this,"Please Enter Title",Toast.LENGTH_SHORT).show()
        }
        else if (time == "Time" || date == "Date") {
            Toast.makeText(this, "Please Select Time & Date", Toast.LENGTH_SHORT).show()
        } else {
            // The button stays detached, so a second tap cannot schedule a duplicate alarm before
            // insertReminder leaves through onBackPressed.
            binding.acbSetReminder.setOnClickListener(null)
            insertReminder(description, date, time)
            Log.i("scccfcef", "onCreate: $date\n$time")
        }
    }

    /**
     * Schedules, then leaves the screen. The Reminder row is written inside setAlarm only after
     * parsing succeeds, so a parse failure shows a toast and stores nothing.
     */
    private fun insertReminder(description: String, date: String, time: String) {
        setAlarm(description, date, time)
        onBackPressed()
    }

    private fun setAlarm(description : String,date : String,time : String) {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(applicationContext, AlarmBroadcast::class.java)
        intent.putExtra("event", description)
        intent.putExtra("time", time)
        intent.putExtra("date", date)

        // Converting the millisecond clock to Int keeps only its low 32 bits, so the value can be
        // negative. It serves as the PendingIntent request code and is saved as the reminder's
        // intentId.
        val alarmId = System.currentTimeMillis().toInt()
        val dateTime = "$date $time"
        // The time text carries an am/pm marker, so it has to be parsed as well
        val formatter: DateFormat = SimpleDateFormat("d-M-yyyy hh:mm a", Locale.US)
        try {
            // Parsing uses the device's default time zone, so the alarm fires at that local
            // wall-clock time.
            val alarmDate = formatter.parse(dateTime)
            Log.e( "Testing123","setAlarm: $dateTime")
            // If a PendingIntent with the same request code already exists, FLAG_UPDATE_CURRENT
            // puts these extras on it instead of making a new one.
            val alarmIntent = PendingIntent.getBroadcast(
                    applicationContext,
                    alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // setAndAllowWhileIdle exists from API 23 and may fire while the device idles; earlier
            // versions fall back to set. Both use RTC_WAKEUP, which wakes the device at the
            // wall-clock time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (alarmDate != null) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmDate.time, alarmIntent)
                }
            } else {
                if (alarmDate != null) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarmDate.time, alarmIntent)
                }
            }
            // The constructor order is description, time, date, then intentId. This line runs even
            // when alarmDate is null and nothing was scheduled.
            viewModel.insertReminder(Reminder(description,time,date,alarmId))
        } catch (e: ParseException) {
            // Reached when the combined date and time text does not fit the pattern; neither an
            // alarm nor a row is created.
            Toast.makeText(this,R.string.something_went_wrong,Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("AddReminder", "OnDestroy")
    }
}
