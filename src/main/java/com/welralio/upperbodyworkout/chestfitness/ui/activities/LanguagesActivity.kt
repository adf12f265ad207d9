/*
 * Lets the user pick an app language from the shared Util.localeList and, for non-premium users,
 * shows a native ad above the list. onCreate runs loadAds, initVars, setupViews and setupListeners
 * in that order; initVars must build and reorder the list and create the adapter before setupViews
 * hands both to the RecyclerView. For the ad, the activity reuses the ad held in ChestApp when one
 * exists or is loading, and otherwise loads its own through AdLoader and destroys that one in
 * onDestroy. Row taps move the isSelected flag, with the chosen row's index kept in
 * lastSelectedLanguage. The Select button stores the choice through Util.setLocale and restarts
 * the task at MainActivity or UserGuidanceActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterLanguage
import com.welralio.upperbodyworkout.chestfitness.data.Language
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityLanguagesBinding
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutNativeBinding
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguagesActivity : Hilt_LanguagesActivity(), View.OnClickListener,
    AdapterLanguage.OnLanguageClickListener {

    private lateinit var binding: ActivityLanguagesBinding
    /**
     * Holds only the ad this activity loaded itself; the shared ChestApp ad is never stored here,
     * so onDestroy destroys only this one.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Index into Util.localeList of the selected row; it starts at 0 because initVars moves the
     * saved locale to position 0.
     */
    private var lastSelectedLanguage: Int = 0
    private lateinit var adapter: AdapterLanguage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadAds()
        // Must run before setupViews, which reads the lateinit adapter created here.
        initVars()
        setupViews()
        setupListeners()
    }

    private fun loadAds() {
        val isPremium = ChestPrefs.getBoolean(this,"isPremiumUser",false)
        if (!isPremium){
            // A private ad is requested only when ChestApp has no ad and none is loading;
            // otherwise the activity waits on the shared load.
            if (ChestApp.nativeAd == null && !ChestApp.isNativeAdLoading){
                loadNativeAd()
            }else{
                // The shared ad is still loading (or already loaded); show it once available
                ChestApp.nativeAdIsLoaded.observe(this){
                    // Emissions that arrive while the shared ad is still null are ignored, and
                    // removeAllViews keeps repeated emissions from stacking ad views.
                    if (ChestApp.nativeAd != null){
                        val nativeAdView = ChestApp.nativeAd?.let { ad ->
                            LayoutNativeBinding.inflate(layoutInflater).apply {
                                populateNativeAd(ad, this, this.root)
                            }
                        }
                        binding.clAd.visibility = View.VISIBLE
                        binding.flNativeAd.removeAllViews()
                        nativeAdView?.root?.let { binding.flNativeAd.addView(it) }
                    }
                }
            }
        }
    }

    private fun loadNativeAd() {
        val builder = AdLoader.Builder(this, getString(R.string.language_native_ad_id))
        builder.forNativeAd { ad : NativeAd ->
            if (isDestroyed) {
                ad.destroy()
                return@forNativeAd
            }else{
                nativeAd = ad
            }
            val adView = LayoutNativeBinding.inflate(layoutInflater)
            populateNativeAd(ad, adView, adView.root)
            binding.clAd.visibility = View.VISIBLE
            binding.flNativeAd.removeAllViews()
            binding.flNativeAd.addView(adView.root)
        }

        val videoOptions = VideoOptions.Builder()
            .build()


        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()

        builder.withNativeAdOptions(adOptions)

        // The listener only logs and reports events; a failed load leaves the ad container
        // untouched.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                ChestApp.sendFirebaseEvent("Languages","Native_failed")
                Log.e("Testing123", "Languages NativeAds onAdFailedToLoad: $loadAdError")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("Testing123", "Languages NativeAds onAdLoaded: ")
                ChestApp.sendFirebaseEvent("Languages","Native_loaded")
            }
        }).build()

        ChestApp.sendFirebaseEvent("Languages","Native_loading")
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Registers each asset view on the NativeAdView, then fills it or hides it with GONE when the
     * ad has no such asset; nativeAd is assigned last, after every asset view is set.
     */
    private fun populateNativeAd(nativeAd: NativeAd, adBinding: LayoutNativeBinding,adView: NativeAdView) {
        adView.headlineView = adBinding.actvHeadline
        adView.callToActionView = adBinding.acbAction
        adView.iconView = adBinding.acivAdIcon
        adView.storeView = adBinding.actvStore
        adView.bodyView = adBinding.actvDescription

        (adView.headlineView as AppCompatTextView?)?.text = nativeAd.headline

        if (nativeAd.body == null) adView.bodyView?.visibility = View.GONE
        else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as AppCompatTextView?)?.text = nativeAd.body
        }

        if (nativeAd.store == null) adView.storeView?.visibility = View.GONE
        else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as AppCompatTextView?)?.text = nativeAd.store
        }

        if (nativeAd.callToAction == null) adView.callToActionView?.visibility = View.GONE
        else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as AppCompatButton?)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) adView.iconView?.visibility = View.GONE
        else {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as AppCompatImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
        }

        adView.nativeAd = nativeAd
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("Languages","OnCreate")
        Util.showAppOpenAd = true
        adapter = AdapterLanguage(this)
        Util.populateLocaleList()
        // Falls back to "en" when no locale has been saved.
        val savedLocale = ChestPrefs.getString(this,"selectedLocale","en")

        // Mark the saved locale as selected and move it to the top of the list
        for (index in 0 until Util.localeList.size) {
            val language = Util.localeList[index]
            if (language.languageCode == savedLocale) {
                language.isSelected = true
                Util.localeList.removeAt(index).also { Util.localeList.add(0,it) }
            } else {
                language.isSelected = false
            }
        }
    }

    private fun setupViews() {
        Util.setStatusBarColor(window,ContextCompat.getColor(this@LanguagesActivity,R.color.green_A100), false)
        // Same premium check as loadAds, so premium users see neither the ad nor its container.
        binding.clNativeAdLanguages.visibility = if (ChestPrefs.getBoolean(this,"isPremiumUser",false)) View.GONE else View.VISIBLE
        binding.rvLanguages.apply {
            setHasFixedSize(true)
            recycledViewPool.clear()
            adapter = this@LanguagesActivity.adapter
            layoutManager = LinearLayoutManager(this@LanguagesActivity)
        }
        // The adapter gets the same list whose Language objects are later changed in place, which
        // is why onLanguageClick calls notifyItemChanged itself.
        adapter.submitList(Util.localeList)
    }

    private fun setupListeners() {
        adapter.setOnLanguageClickListener(this)
        binding.apply {
            acivBack.setOnClickListener(this@LanguagesActivity)
            acbSelect.setOnClickListener(this@LanguagesActivity)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.acivBack -> {
                ChestApp.sendFirebaseEvent("Languages","Back_clicked")
                onBackPressed()
            }
            binding.acbSelect -> {
                changeLanguage()
            }
        }
    }

    /**
     * Example: with row 0 selected, tapping row 3 clears row 0, sets row 3, refreshes both rows
     * and stores 3. Tapping the selected row again clears and then sets the same object, so it
     * stays selected.
     */
    override fun onLanguageClick(position: Int, language: Language) {
        ChestApp.sendFirebaseEvent("Languages","Language_clicked")
        Util.localeList[lastSelectedLanguage].isSelected = false
        language.isSelected = true

        adapter.notifyItemChanged(position)
        adapter.notifyItemChanged(lastSelectedLanguage)

        lastSelectedLanguage = position
    }

    private fun changeLanguage() {
        ChestApp.sendFirebaseEvent("Languages","Select_clicked")
        // Removing the listener stops a second tap from running this again before the activity
        // finishes.
        binding.acbSelect.setOnClickListener(null)

        ChestPrefs.setBoolean(applicationContext,"showLanguages",true)
        // Uses the code of the row at lastSelectedLanguage, which is position 0 if the user never
        // tapped a row.
        Util.setLocale(this, Util.localeList[lastSelectedLanguage].languageCode)
        // Users who have already seen onboarding go to MainActivity; the rest go to
        // UserGuidanceActivity.
        startActivity(
            if (ChestPrefs.getBoolean(this,"isOnBoardingScreenShown", false))
                Intent(applicationContext,MainActivity::class.java)
            else
                Intent(applicationContext, UserGuidanceActivity::class.java)
        )
        // Finishes this activity and the ones below it in the task, so Back cannot return to the
        // old screens.
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("Languages","OnDestroy")
        // Only the activity's own ad is destroyed; clearing the field drops the reference to it.
        nativeAd?.destroy()
        nativeAd = null
    }
}
