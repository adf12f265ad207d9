/*
 * Shows a rest-day screen with one image and a back button, logging creation, back taps and
 * destruction as analytics events. onCreate inflates the binding, then runs initVars, setupViews
 * and setupListeners in that order.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityRestDayBinding
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.Util

class RestDayActivity: AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityRestDayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestDayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVars()
        setupViews()
        setupListeners()
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("RestDay", "OnCreate")
        Util.showAppOpenAd = true
    }

    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this@RestDayActivity, R.color.green_A100), false)
        // Glide.with(activity) ties the load to this activity's lifecycle; the drawable is decoded
        // as a bitmap and faded in over the image view.
        Glide.with(this@RestDayActivity).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.img_rest).into(binding.acivRest)
    }
    private fun setupListeners() {
        binding.acivBack.setOnClickListener(this@RestDayActivity)
    }

    override fun onClick(v: View?) {
        // Compares the clicked view by reference, so only the back button reacts.
        if (v == binding.acivBack) {
            ChestApp.sendFirebaseEvent("RestDay", "Back_clicked")
            // Unlike ReminderActivity, the listener stays attached, so repeated taps each trigger
            // back handling and log an event.
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("RestDay", "OnDestroy")
    }
}
