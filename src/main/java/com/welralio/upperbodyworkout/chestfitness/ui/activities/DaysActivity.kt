/*
 * Lists the days of one workout week and sends a tapped day to a rest screen or to the exercise
 * player, sometimes after an interstitial ad. onCreate reads the week from the "week" extra,
 * copies that week's Days into a local list, hands it to AdapterDay and binds the RecyclerView.
 * Each click handler passes null to its own listener setter before navigating, and onResume sets
 * the listeners again. The shared Util.clickCount decides when an ad is shown and is reset when
 * this screen is destroyed.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterDay
import com.welralio.upperbodyworkout.chestfitness.data.Days
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityDaysBinding
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

class DaysActivity : AppCompatActivity(), View.OnClickListener, AdapterDay.OnDayClickListener {
    private lateinit var binding: ActivityDaysBinding
    private lateinit var adapter: AdapterDay
    /**
     * Cleared before each refill in initVars, so the list holds only the chosen week's days.
     */
    private val days = arrayListOf<Days>()
    private var adView: AdView? = null
    private var nativeAd: NativeAd? = null

    private var week = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDaysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVars()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ChestApp.loadInterstitialAd(this, getString(R.string.interstitial_ad_id))
        // Listeners are set here rather than in onCreate so they come back after a handler cleared
        // them and the user returns.
        setupListeners()
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("Days", "OnCreate")
        Util.showAppOpenAd = true
        adapter = AdapterDay(this)

        days.clear()
        // Defaults to 1 when the extra is missing; any value other than 1 to 4, such as 0 or 5,
        // loads the week 1 days.
        week = intent.getIntExtra("week", 1)

        when (week) {
            1 -> days.addAll(Util.week1Days)
            2 -> days.addAll(Util.week2Days)
            3 -> days.addAll(Util.week3Days)
            4 -> days.addAll(Util.week4Days)
            else -> days.addAll(Util.week1Days)
        }

        adapter.submitList(days)
    }

    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.green_A100), false)
        binding.actvTitle.text = "${getString(R.string.week)} $week ${getString(R.string.exercise)}"

        binding.rvDays.apply {
            setHasFixedSize(true)
            adapter = this@DaysActivity.adapter
            layoutManager = LinearLayoutManager(this@DaysActivity)
        }
    }

    private fun setupListeners() {
        binding.acivBack.setOnClickListener(this)
        adapter.setOnDayClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.acivBack -> {
                ChestApp.sendFirebaseEvent("Days", "Back_clicked")
                binding.acivBack.setOnClickListener(null)
                onBackPressed()
            }
        }
    }

    override fun onDayClick(position: Int, currentDay: Days) {
        adapter.setOnDayClickListener(null)
        ChestApp.sendFirebaseEvent("Days", "Day_clicked_${currentDay.title.replace(" ", "_")}")

        // Id 101 opens RestDayActivity and does not advance clickCount.
        if (currentDay.id == 101) {
            startActivity(Intent(this, RestDayActivity::class.java))
        } else {
            Util.clickCount++

            if (Util.clickCount % 2 == 0 && ChestApp.interstitialAd != null) {
                // The player is started inside the callback.
                ChestApp.showInterstitialAd(this) {
                    val intent = Intent(this, PlayExerciseActivity::class.java)
                    intent.putExtra("day", currentDay.id)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(this, PlayExerciseActivity::class.java)
                intent.putExtra("day", currentDay.id)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("Days", "OnDestroy")
        // Resetting here restarts the ad count the next time this screen opens.
        Util.clickCount = 0
        adView?.destroy()
        adView = null
        nativeAd?.destroy()
        nativeAd = null
    }
}
