/*
 * Supplies the pages of a guidance pager, inflating one layout resource per page from the slides
 * array and wiring whatever controls that layout contains. Each page goes through initListeners,
 * which looks up every known control id and attaches handlers only to those present, so one method
 * serves all slide layouts. Choices of chest area, goal and diet change only colors, visibility
 * and checkbox state on the page, while the weight inputs also set shared flags in Util. Pages
 * with a native ad container load or reuse an ad unless the stored premium flag is set, and pages
 * with the progress views follow Util.downloadPercentage.
 */
package com.welralio.upperbodyworkout.chestfitness.adapters

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.selrizo.ads.core.loadAndPopulateNativeAd
import com.selrizo.ads.core.populateNativeAdView

/**
 * The activity must also be a LifecycleOwner, because initListeners casts it to one to observe
 * LiveData; any other Activity fails with a ClassCastException when a slide needs an observer.
 */
class AdapterUserGuidance(private val activity: Activity, private val slides: IntArray) : PagerAdapter() {
    /**
     * Both weight radio groups write this one field, so it holds whichever unit string was picked
     * last on either slide.
     */
    private var weightUnit: String = activity.getString(R.string.kg)

    /**
     * Inflates with attachToRoot false and adds the view by hand, so the page view itself is the
     * key object returned to the pager.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val slideView = layoutInflater.inflate(slides[position], container, false)
        initListeners(slideView)
        container.addView(slideView)

        return slideView
    }

    override fun getCount(): Int {
        // One page per layout id, so an empty slides array gives a pager with no pages.
        return slides.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated view as its key
        // object.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is always the page view created in instantiateItem, so the cast holds.
        container.removeView(obj as View)
    }

    /**
     * clNativeAdSlide7 is reassigned on every instantiateItem, so a slide without it sets it to
     * null. flNativeAd keeps the last slide that has the ad container.
     */
    private var clNativeAdSlide7: ConstraintLayout? = null
    private var flNativeAd: FrameLayout? = null
    /**
     * Set only by this adapter's own load request, so a second page with the ad container does not
     * start a duplicate request while the first is still pending.
     */
    private var isNativeAdLoading = false

    /**
     * findViewById returns null for ids the inflated layout lacks, so each local below may be null
     * and every use goes through a safe call; a control missing from one slide simply gets no
     * handler there.
     */
    private fun initListeners(slideView: View) {

        val acivExerciseTypeUpperChest = slideView.findViewById<AppCompatImageView>(R.id.aciv_exercise_type_upper_chest)
        val acivExerciseTypeLowerChest = slideView.findViewById<AppCompatImageView>(R.id.aciv_exercise_type_lower_chest)
        val acivUpperChest = slideView.findViewById<AppCompatImageView>(R.id.aciv_upper_chest)
        val acivLowerChest = slideView.findViewById<AppCompatImageView>(R.id.aciv_lower_chest)
        val acbUpperChest = slideView.findViewById<AppCompatButton>(R.id.acb_upper_chest)
        val acbLowerChest = slideView.findViewById<AppCompatButton>(R.id.acb_lower_chest)
        val mcvBuildChest = slideView.findViewById<MaterialCardView>(R.id.mcv_build_chest)
        val mcvChestFatLose = slideView.findViewById<MaterialCardView>(R.id.mcv_chest_fat_lose)
        val mcvRegular = slideView.findViewById<MaterialCardView>(R.id.mcv_regular)
        val mcvVegetarian = slideView.findViewById<MaterialCardView>(R.id.mcv_vegetarian)
        val mcvVegan = slideView.findViewById<MaterialCardView>(R.id.mcv_vegan)
        val mcvKeto = slideView.findViewById<MaterialCardView>(R.id.mcv_keto)
        val actvRegular = slideView.findViewById<AppCompatTextView>(R.id.actv_regular)
        val actvVegetarian = slideView.findViewById<AppCompatTextView>(R.id.actv_vegetarian)
        val actvVegan = slideView.findViewById<AppCompatTextView>(R.id.actv_vegan)
        val actvKeto = slideView.findViewById<AppCompatTextView>(R.id.actv_keto)
        val cbRegular = slideView.findViewById<CheckBox>(R.id.cb_regular)
        val cbVegetarian = slideView.findViewById<CheckBox>(R.id.cb_vegetarian)
        val cbVegan = slideView.findViewById<CheckBox>(R.id.cb_vegan)
        val cbKeto = slideView.findViewById<CheckBox>(R.id.cb_keto)
        val rgWeightUnits = slideView.findViewById<RadioGroup>(R.id.rg_weight_units)
        val actvWeight = slideView.findViewById<AppCompatTextView>(R.id.actv_weight)
        val actvWeightUnit = slideView.findViewById<AppCompatTextView>(R.id.actv_weight_unit)
        val tilWeight = slideView.findViewById<TextInputLayout>(R.id.til_weight)
        val rgGoalWeightUnits = slideView.findViewById<RadioGroup>(R.id.rg_goal_weight_units)
        val actvGoalWeight = slideView.findViewById<AppCompatTextView>(R.id.actv_goal_weight)
        val actvGoalWeightUnit = slideView.findViewById<AppCompatTextView>(R.id.actv_goal_weight_unit)
        val tilGoalWeight = slideView.findViewById<TextInputLayout>(R.id.til_goal_weight)
        val actvProgress = slideView.findViewById<AppCompatTextView>(R.id.actv_progress)
        val pbDownload = slideView.findViewById<ProgressBar>(R.id.pb_download)

        // Both ad fields are set before the ad block at the end of this method, which reads them.
        clNativeAdSlide7 = slideView.findViewById(R.id.cl_native_ad_slide_7)
        slideView.findViewById<FrameLayout>(R.id.fl_native_ad)?.let { flNativeAd = it }

        // Matches the cap in the percentage observer below, so a value of 100 fills the bar.
        pbDownload?.max = 100


        // Upper and lower handlers mirror each other: the tapped button gets the filled gradient
        // and white text, the other the unselected gradient and green text, and only the matching
        // pair of images is shown.
        acbUpperChest?.setOnClickListener {

            acivExerciseTypeUpperChest?.visibility = VISIBLE
            acivExerciseTypeLowerChest?.visibility = INVISIBLE
            acivUpperChest?.visibility = VISIBLE
            acivLowerChest?.visibility = INVISIBLE
            acbUpperChest.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_gradient_round_mini)
            acbUpperChest.setTextColor(ContextCompat.getColor(activity, R.color.white))
            acbLowerChest?.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_gradient_round_mini_un_selected)
            acbLowerChest?.setTextColor(ContextCompat.getColor(activity, R.color.green_A100))

        }

        acbLowerChest?.setOnClickListener {

            acivExerciseTypeLowerChest?.visibility = VISIBLE
            acivExerciseTypeUpperChest?.visibility = INVISIBLE
            acivLowerChest?.visibility = VISIBLE
            acivUpperChest?.visibility = INVISIBLE
            acbLowerChest.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_gradient_round_mini)
            acbLowerChest.setTextColor(ContextCompat.getColor(activity, R.color.white))
            acbUpperChest?.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_gradient_round_mini_un_selected)
            acbUpperChest?.setTextColor(ContextCompat.getColor(activity, R.color.green_A100))

        }

        // Only the stroke colors change, so the goal choice is kept in the card colors on this
        // page and nowhere else.
        mcvBuildChest?.setOnClickListener {

            mcvBuildChest.strokeColor = ContextCompat.getColor(activity, R.color.green_A100)
            mcvChestFatLose?.strokeColor = ContextCompat.getColor(activity, R.color.white)

        }

        mcvChestFatLose?.setOnClickListener {

            mcvChestFatLose.strokeColor = ContextCompat.getColor(activity, R.color.green_A100)
            mcvBuildChest?.strokeColor = ContextCompat.getColor(activity, R.color.white)

        }

        // Each of the four diet handlers checks its own box and clears the other three, so at most
        // one diet is checked and highlighted after any tap.
        mcvRegular?.setOnClickListener {

            actvRegular?.setTextColor(ContextCompat.getColor(activity, R.color.green_A100))
            actvVegetarian?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvVegan?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvKeto?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            cbRegular?.isChecked = true
            cbVegetarian?.isChecked = false
            cbVegan?.isChecked = false
            cbKeto?.isChecked = false

        }

        mcvVegetarian?.setOnClickListener {

            actvRegular?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvVegetarian?.setTextColor(ContextCompat.getColor(activity, R.color.green_A100))
            actvVegan?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvKeto?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            cbRegular?.isChecked = false
            cbVegetarian?.isChecked = true
            cbVegan?.isChecked = false
            cbKeto?.isChecked = false

        }

        mcvVegan?.setOnClickListener {

            actvRegular?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvVegetarian?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvVegan?.setTextColor(ContextCompat.getColor(activity, R.color.green_A100))
            actvKeto?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            cbRegular?.isChecked = false
            cbVegetarian?.isChecked = false
            cbVegan?.isChecked = true
            cbKeto?.isChecked = false

        }

        mcvKeto?.setOnClickListener {

            actvRegular?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvVegetarian?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvVegan?.setTextColor(ContextCompat.getColor(activity, R.color.grey_500))
            actvKeto?.setTextColor(ContextCompat.getColor(activity, R.color.green_A100))
            cbRegular?.isChecked = false
            cbVegetarian?.isChecked = false
            cbVegan?.isChecked = false
            cbKeto?.isChecked = true

        }

        // An id other than the two known buttons leaves weightUnit as it was and still shows it.
        rgWeightUnits?.setOnCheckedChangeListener { _, checkedId ->

            if (checkedId == R.id.rb_kg_weight) weightUnit = activity.getString(R.string.kg)
            else if (checkedId == R.id.rb_lb_weight) weightUnit = activity.getString(R.string.lb)
            actvWeightUnit?.text = weightUnit

        }

        // Tapping the displayed weight hands the input layout's EditText to Util.showKeyboard, so
        // the number is typed there and mirrored back into actvWeight.
        actvWeight?.setOnClickListener { tilWeight?.editText?.let { Util.showKeyboard(activity, it) } }

        tilWeight?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Whitespace is trimmed first, so an input of "  72 " shows "72", and "   " counts
                // as empty.
                val weight = s.toString().trim()
                // Empty input shows "0" rather than a blank label.
                actvWeight?.text = if (weight == "") "0" else weight
                // Global flag read outside this adapter; it turns false again as soon as the field
                // is cleared.
                Util.isCurrentWeightEntered = weight.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Same rule as the current weight group, writing the shared weightUnit field.
        rgGoalWeightUnits?.setOnCheckedChangeListener { _, checkedId ->

            if (checkedId == R.id.rb_kg_goal_weight) weightUnit = activity.getString(R.string.kg)
            else if (checkedId == R.id.rb_lb_goal_weight) weightUnit = activity.getString(R.string.lb)
            actvGoalWeightUnit?.text = weightUnit

        }

        actvGoalWeight?.setOnClickListener { tilGoalWeight?.editText?.let { Util.showKeyboard(activity, it) } }

        tilGoalWeight?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Same trimming and "0" fallback as the current weight, feeding
                // Util.isGoalWeightEntered instead.
                val goalWeight = s.toString().trim()
                actvGoalWeight?.text = if (goalWeight == "") "0" else goalWeight
                Util.isGoalWeightEntered = goalWeight.isNotEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Read on every page instantiation with false passed as the default, so an unset flag is
        // treated as non-premium and shows ads.
        val isPremiumUser = ChestPrefs.getBoolean(activity, "isPremiumUser", false)

        // Pages without the ad container leave clNativeAdSlide7 null, and nothing happens here for
        // them.
        clNativeAdSlide7?.visibility = if (isPremiumUser) GONE else VISIBLE

        if (!isPremiumUser) {

            // A new request starts only when no shared download ad exists, none is loading through
            // ChestApp and none was started here; otherwise the else branch reuses the shared one.
            if (ChestApp.nativeAdDownload == null && !ChestApp.isNativeAdDownloadLoading && !isNativeAdLoading) {

                flNativeAd?.let {

                    // Set before the call so a page instantiated while the request is pending
                    // skips this branch.
                    isNativeAdLoading = true

                    activity.loadAndPopulateNativeAd(it, activity.getString(R.string.native_ad_id), com.selrizo.ads.R.layout.native_small_template_categoryg,
                        {
                            // Both callbacks clear the flag, so either outcome lets a later page
                            // instantiation try again.
                            isNativeAdLoading = false
                        },
                        {
                            isNativeAdLoading = false
                        }
                    )
                }
            } else if (clNativeAdSlide7 != null) {

                // A shared download ad is already loaded or loading; show it once it is ready on
                // the slide that has the ad container.
                ChestApp.downloadNativeAdIsLoaded.observe(activity as LifecycleOwner) {

                    // The observer ignores the emitted value and checks the shared ad directly, so
                    // it does nothing until ChestApp.nativeAdDownload is non-null.
                    ChestApp.nativeAdDownload?.let { nativeAd ->

                        flNativeAd?.let { flNativeAd ->

                            activity.populateNativeAdView(nativeAd, flNativeAd, com.selrizo.ads.R.layout.native_small_template_categoryg)
                        }
                    }
                }
            }
        }

        // Registered only for a slide with the progress views.
        if (pbDownload != null) Util.downloadPercentage.observe(activity as LifecycleOwner) { percentage ->

            if (percentage <= 100) {

                // Values over 100 are dropped by the check above; 45 shows "45 %" and fills 45 of
                // the bar's 100 steps.
                actvProgress?.text = "$percentage %"
                pbDownload?.progress = percentage
            }
        }
    }

}
