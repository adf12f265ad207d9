/*
 * Lists the saved reminders, opens the add-reminder screen, and deletes a reminder together with
 * its scheduled alarm. onCreate inflates the binding, then initVars connects a ChestViewModel
 * LiveData observer that refills the shared reminders list and the adapter, and setupViews
 * attaches that adapter to the RecyclerView. Click listeners are attached in onResume because the
 * back and add handlers clear their own listener before navigating. Tapping add checks exact-alarm
 * permission (Android 12+) and then notification permission (Android 13+) before
 * AddReminderActivity is started.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterReminder
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityReminderBinding
import com.welralio.upperbodyworkout.chestfitness.receivers.AlarmBroadcast
import com.welralio.upperbodyworkout.chestfitness.room.Reminder
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.util.Calendar

@AndroidEntryPoint
class ReminderActivity : Hilt_ReminderActivity(), View.OnClickListener, AdapterReminder.OnReminderClickListener {

    private lateinit var binding: ActivityReminderBinding
    private lateinit var viewModel: ChestViewModel
    private lateinit var adapter: AdapterReminder
    /**
     * Passed to adapter.submitList on every observer update and edited in place on delete, so its
     * indexes must match the positions the adapter reports.
     */
    private val reminders = ArrayList<Reminder>()
    private lateinit var calendar: Calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVars()
        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so listeners cleared in onClick or addReminder come back when the
        // user returns to this screen.
        setupListeners()
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("Reminder", "OnCreate")

        Util.showAppOpenAd = true

        // Get current time
        calendar = Calendar.getInstance()

        adapter = AdapterReminder(this@ReminderActivity)

        // Initialize the viewModel
        viewModel = ViewModelProvider(this@ReminderActivity)[ChestViewModel::class.java]

        // Add observer
        viewModel.getReminders().observe(this@ReminderActivity) {
            // Each emission replaces the whole list; an empty result shows the llcEmpty
            // placeholder, and notifyDataSetChanged rebinds every row.
            reminders.clear()
            reminders.addAll(it)

            binding.llcEmpty.visibility = if (reminders.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(reminders)
            adapter.notifyDataSetChanged()
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this@ReminderActivity, onBackPressedCallback)
    }

    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this@ReminderActivity, R.color.green_A100), false)

        // Initialize the ReminderAdapter
        binding.rvReminder.setHasFixedSize(true)
        binding.rvReminder.recycledViewPool.clear()
        binding.rvReminder.adapter = adapter
        binding.rvReminder.layoutManager = LinearLayoutManager(this@ReminderActivity)
    }

    private fun setupListeners() {
        adapter.setOnReminderClickListener(this@ReminderActivity)
        binding.acivBack.setOnClickListener(this@ReminderActivity)
        binding.fabAdd.setOnClickListener(this@ReminderActivity)
    }

    override fun onClick(v: View?) {
        when(v) {
            binding.acivBack -> {
                ChestApp.sendFirebaseEvent("Reminder", "Back_clicked")
                // Clearing the listener first ignores extra taps while the activity is finishing.
                binding.acivBack.setOnClickListener(null)
                onBackPressedDispatcher.onBackPressed()
            }

            binding.fabAdd -> addReminder()
        }
    }

    private fun addReminder() {
        ChestApp.sendFirebaseEvent("Reminder", "Add_reminder_clicked")

        val alarmManager = ContextCompat.getSystemService(this@ReminderActivity, AlarmManager::class.java)

        // The exact-alarm check comes first: if it fails, only the settings screen opens, and the
        // user must tap add again after granting it.
        if (canRequestAlarmPermission(alarmManager!!))
            requestAlarmPermission()
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request post notification permission
                if (ContextCompat.checkSelfPermission(this@ReminderActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    ActivityCompat.requestPermissions(this@ReminderActivity, arrayOf("android.permission.POST_NOTIFICATIONS"), 101)
                } else {
                    // Removing the listener keeps a quick double tap from starting
                    // AddReminderActivity twice; onResume restores it.
                    binding.fabAdd.setOnClickListener(null)
                    startActivity(Intent(this@ReminderActivity, AddReminderActivity::class.java))
                }
            } else {
                binding.fabAdd.setOnClickListener(null)
                startActivity(Intent(this@ReminderActivity, AddReminderActivity::class.java))
            }
        }
    }

    /**
     * True only on Android 12 (S) or newer when exact alarms are not allowed; below S it is always
     * false, so older devices go straight to the notification check.
     */
    private fun canRequestAlarmPermission(alarmManager: AlarmManager): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()
    }

    /** Open alarm settings and request for permission */
    private fun requestAlarmPermission() {
        // Fetches the AlarmManager again and re-checks, so nothing opens if the permission was
        // granted in the meantime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.getSystemService(
                this@ReminderActivity,
                AlarmManager::class.java
            )?.let { alarmManager ->
                if (!alarmManager.canScheduleExactAlarms()) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * position must be the reminder's index in reminders for notifyItemRemoved to animate the
     * right row; the record is deleted through the ViewModel both by object and by id before the
     * alarm is cancelled.
     */
    override fun onReminderDelete(position: Int, currentReminder: Reminder) {
        ChestApp.sendFirebaseEvent("Reminder", "Delete_clicked")

        viewModel.deleteReminder(currentReminder)
        viewModel.deleteReminder(currentReminder.id)
        reminders.remove(currentReminder)
        Toast.makeText(this@ReminderActivity, getString(R.string.reminder_deleted), Toast.LENGTH_SHORT).show()

        adapter.notifyItemRemoved(position)

        cancelReminder(currentReminder)
    }

    private fun cancelReminder(targetReminder: Reminder) {
        try {
            // AlarmManager.cancel only matches the scheduled alarm if this PendingIntent equals
            // the original, meaning the same request code (intentId) and an equivalent Intent
            // targeting AlarmBroadcast.
            val id: Int = targetReminder.intentId
            val intent = Intent(this@ReminderActivity, AlarmBroadcast::class.java)
            val pendingIntent =
                PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.cancel(pendingIntent)
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Enabled from creation; back always finishes this activity instead of running any other
     * handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@ReminderActivity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("Reminder", "OnDestroy")
    }
}
