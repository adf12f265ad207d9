/*
 * Shows a settings screen whose rows open the reminder, history and languages screens or hand off
 * to other apps to share the app, rate it, send feedback mail and view the privacy policy.
 * onCreate inflates the view binding and loads the row icons, and onResume attaches the back
 * callback and one shared click listener, with onClick picking a handler by the tapped view. Each
 * handler logs an analytics event, clears its own row's listener so repeated taps can't launch
 * twice, then starts an intent. If no app can take the intent, the listener is put back and a
 * toast is shown.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivitySettingsBinding
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp.Companion.sendFirebaseEvent
import com.welralio.upperbodyworkout.chestfitness.utils.Util

/**
 * Implements View.OnClickListener itself, so the back icon and every row share the single onClick
 * dispatcher.
 */
class SettingsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Created enabled, so it replaces the default back handling and simply finishes this activity.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }


    override fun onResume() {
        super.onResume()
        // Sets the shared Util flag each time this screen returns to the foreground.
        Util.showAppOpenAd = true
        // Click handlers detach their listener before navigating, so reattach them here
        setupListeners()
    }

    /**
     * The lint check is suppressed because the version label is built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.green_A100), false)
        // Each icon is loaded as a bitmap with a cross-fade, and Glide.with(this) ties the request
        // to this activity's lifecycle.
        Glide.with(this)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(R.drawable.ic_reminder)
            .into(binding.acivReminder)
        Glide.with(this)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(R.drawable.ic_history)
            .into(binding.acivHistory)
        Glide.with(this)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(R.drawable.ic_languages)
            .into(binding.acivLanguages)
        Glide.with(this)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(R.drawable.ic_share_settings)
            .into(binding.acivShare)
        Glide.with(this)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(R.drawable.ic_rate_us_settings)
            .into(binding.acivRateUs)
        Glide.with(this)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(R.drawable.ic_feedback_settings)
            .into(binding.acivFeedback)
        Glide.with(this)
            .asBitmap()
            .transition(BitmapTransitionOptions.withCrossFade())
            .load(R.drawable.ic_privacy_policy_settings)
            .into(binding.acivPrivacyPolicy)
        // Appends a fixed version string to the localised label rather than reading it from the
        // package info.
        binding.actvAppVersion.text = getString(R.string.app_version) + " 1.38.5"
    }

    /**
     * Runs on every onResume, so a row cleared before navigating becomes clickable again once the
     * user comes back.
     */
    private fun setupListeners() {
        this.onBackPressedDispatcher.addCallback(
            onBackPressedCallback
        )
        binding.acivBack.setOnClickListener(this)
        binding.mcvReminder.setOnClickListener(this)
        binding.mcvHistory.setOnClickListener(this)
        binding.mcvLanguages.setOnClickListener(this)
        binding.mcvShare.setOnClickListener(this)
        binding.mcvRateUs.setOnClickListener(this)
        binding.mcvFeedback.setOnClickListener(this)
        binding.mcvPrivacyPolicy.setOnClickListener(this)
    }

    /**
     * Views are matched against the binding's references; a view not listed here falls through and
     * nothing happens.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.acivBack -> {
                // Going through the dispatcher means the back icon and system back both reach
                // onBackPressedCallback, which finishes.
                onBackPressedDispatcher.onBackPressed()
            }

            binding.mcvReminder -> {
                openReminder()
            }

            binding.mcvHistory -> {
                openHistory()
            }

            binding.mcvLanguages -> {
                openLanguages()
            }

            binding.mcvShare -> {
                share()
            }

            binding.mcvRateUs -> {
                rateUs()
            }

            binding.mcvFeedback -> {
                feedback()
            }

            binding.mcvPrivacyPolicy -> {
                openPrivacyPolicy()
            }
        }
    }

    private fun openReminder() {
        sendFirebaseEvent("Settings", "Reminder")
        // Clearing the listener before startActivity stops a quick second tap from opening
        // ReminderActivity twice.
        binding.mcvReminder.setOnClickListener(null)
        val intent = Intent(this, ReminderActivity::class.java)
        startActivity(intent)
    }

    private fun openHistory() {
        sendFirebaseEvent("Settings", "History")
        binding.mcvHistory.setOnClickListener(null)
        val intent = Intent(this, HistoryActivity::class.java)
        startActivity(intent)
    }

    private fun openLanguages() {
        sendFirebaseEvent("Settings", "Languages")
        binding.mcvLanguages.setOnClickListener(null)
        val intent = Intent(this, LanguagesActivity::class.java)
        startActivity(intent)
    }

    private fun share() {
        sendFirebaseEvent("Settings", "Share")
        binding.mcvShare.setOnClickListener(null)
        // A plain-text ACTION_SEND lets the user pick any app to share a message holding the store
        // link.
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.hey_check_out_my_app_at) + " https://play.google.com/store/apps/details?id=com.welralio.upperbodyworkout.chestfitness"
        )
        i.type = "text/plain"
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // No other screen opened, so onResume won't run to restore the listener; it is
            // reattached here so the row still works.
            binding.mcvShare.setOnClickListener(this)
            Toast.makeText(
                this,
                R.string.there_are_no_apps_available_to_perform_this_action,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // Other failures are only logged, and the row's listener is not restored in this
            // branch.
            Log.e("Testing123", "shareApp: " + e.message, e)
        }
    }

    private fun rateUs() {
        sendFirebaseEvent("Settings", "Rate_us")
        binding.mcvRateUs.setOnClickListener(null)
        // The market scheme targets an installed store app first, using this app's own package
        // name.
        val uri = Uri.parse("market://details?id=" + this.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page off the back stack, while NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // If no app handles the market scheme, the same page is tried as a web URL; only when
            // both fail is the listener restored and a toast shown.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                binding.mcvRateUs.setOnClickListener(this)
                Toast.makeText(this, R.string.there_are_no_apps_available_to_perform_this_action, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("Testing123", "rateUs: " + e.message, e)
        }
    }

    private fun feedback() {
        sendFirebaseEvent("Settings", "Feedback")
        binding.mcvFeedback.setOnClickListener(null)
        // ACTION_SENDTO with mailto data limits the targets to email apps, and the chooser lets
        // the user pick one.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.fromParts("mailto", "support@app.example", null)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback))
        // The body starts empty, so the user writes the feedback text.
        intent.putExtra(Intent.EXTRA_TEXT, "")
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.send_mail)))
        } catch (e: ActivityNotFoundException) {
            binding.mcvFeedback.setOnClickListener(this)
            Toast.makeText(
                this,
                R.string.there_are_no_email_clients_installed,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("Testing123", "giveFeedback: " + e.message, e)
        }
    }

    private fun openPrivacyPolicy() {
        sendFirebaseEvent("Settings", "Privacy_policy")
        binding.mcvPrivacyPolicy.setOnClickListener(null)
        // The privacy policy page is opened in whichever app handles ACTION_VIEW for web links,
        // usually a browser.
        val uri =
            Uri.parse("https://privacy.example/2022/08/chest-30-day-workout.html")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            binding.mcvPrivacyPolicy.setOnClickListener(this)
            Toast.makeText(
                this,
                R.string.there_are_no_apps_available_to_perform_this_action,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("Testing123", "openPrivacyPolicy: " + e.message, e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroy event is logged after super.onDestroy, so it is recorded when the screen is
        // torn down.
        sendFirebaseEvent("Settings", "OnDestroy")
    }
}
