/*
 * Shows the current month as a strip of days and, for the chosen day, the exercises saved in
 * history, which the user can open to replay. initVars builds one HistoryDay per day of the month,
 * selects today and starts observing the view model's LiveData for that day. Each emission drops
 * repeated titles, deleting them from storage, then fills the list and may load a banner ad. Day
 * clicks swap the observed LiveData and move the selected flag. History clicks pass the day's
 * exercises to Util and start PlayExerciseListActivity, every third time after an interstitial.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterHistory
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterHistoryDay
import com.welralio.upperbodyworkout.chestfitness.data.HistoryDay
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityHistoryBinding
import com.welralio.upperbodyworkout.chestfitness.mappers.HistoryMapper
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity(), View.OnClickListener, AdapterHistory.OnHistoryClickListener,
    AdapterHistoryDay.OnDayClickListener {
    private lateinit var binding: ActivityHistoryBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Index in calendarList of the highlighted day, kept so onDayClick can clear its flag and
     * refresh that row.
     */
    private var lastSelectedDay = 0
    /**
     * Stays true until a banner is built; the observer checks it so the banner is loaded only once
     * per screen.
     */
    private var isFirstTime = true
    /**
     * Deduplicated rows of the shown day; onHistoryClick maps this whole list into the playable
     * exercise list.
     */
    private var historyExercises = ArrayList<HistoryExerciseEntity>()
    /** The shown day's rows; its observer goes when another day is chosen. */
    private var dayExercises: LiveData<List<HistoryExerciseEntity>>? = null
    private val mapper = HistoryMapper()
    private var formatedate = ""
    private val dates = ArrayList<Date>()
    private val calendarList = ArrayList<HistoryDay>()
    /**
     * Zero-based index of today within the month, e.g. the 15th gives 14; used to preselect and
     * scroll to today.
     */
    var position = 0
    private lateinit var adapterHistory: AdapterHistory
    private lateinit var adapterHistoryDay: AdapterHistoryDay
    private lateinit var viewModel: ChestViewModel
    private var adView: AdView? = null
    lateinit var toast: Toast
    var progress = 0L
    var time = 0
    var minutes = 0
    var calories = 0.0
    lateinit var seekbar: SeekBar
    lateinit var progressbar: ProgressBar
    lateinit var next: ImageView
    /**
     * Kept unchanged; initVars walks a clone so the month's length and start stay tied to the
     * current date.
     */
    private val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVars()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        setupListeners()
        ChestApp.loadInterstitialAd(this, getString(R.string.interstitial_ad_id))
    }

    private fun loadAds() {
        if (!ChestPrefs.getBoolean(this,"isPremiumUser", false)) {
            loadAdaptiveBannerAd()
        }
    }

    /**
     * Reaches here only for non-premium users, so the visibility check below always shows the
     * container.
     */
    private fun loadAdaptiveBannerAd() {
        binding.clBannerAdHistory.visibility = if (ChestPrefs.getBoolean(this,"isPremiumUser", false)) View.GONE else View.VISIBLE
        // The banner is loaded only once per screen
        isFirstTime = false
        adView = AdView(this)
        // A view that still has a parent cannot be added to another one, so the container is
        // emptied and the AdView detached before it is added.
        binding.flBannerHistory.removeAllViews()
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView?.let { binding.flBannerHistory.addView(it) }
        adView?.adUnitId = getString(R.string.banner_ad_id)
        val adRequest = AdRequest.Builder().build()
        adView?.setAdSize(adSize)
        adView?.loadAd(adRequest)
    }

    /**
     * Converts screen width to density-independent units for the anchored adaptive banner, e.g.
     * 1080 px at density 2.75 gives 392.
     */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("History", "OnCreate")
        Util.clickCount = 0
        Util.showAppOpenAd = true
        linearLayoutManager = LinearLayoutManager(this)
        // Day of month without padding, e.g. "7" gives position 6.
        formatedate = SimpleDateFormat("d", Locale.getDefault()).format(Calendar.getInstance().time)
        position = formatedate.toInt() - 1
        adapterHistoryDay = AdapterHistoryDay(this)
        adapterHistory = AdapterHistory(this)
        viewModel = ViewModelProvider(this)[ChestViewModel::class.java]
        val list = ArrayList<HistoryDay>()
        val monthCalendar = cal.clone() as Calendar
        val maxDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        dates.clear()
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        // Adds one Date and one HistoryDay per day from the 1st until the count reaches the
        // month's length, e.g. 30 entries for April.
        while (dates.size < maxDaysInMonth) {
            dates.add(monthCalendar.time)
            list.add(HistoryDay(monthCalendar.time))
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        calendarList.clear()
        calendarList.addAll(list)
        // The selected flag must be set before the list is submitted so today's row is drawn
        // highlighted.
        calendarList[position].isSelected = true
        lastSelectedDay = position
        adapterHistoryDay.submitList(list)
        // Forces English as the default locale and resource configuration before the day's key is
        // built. loadLocale then applies the user's language.
        setLocale()
        getHistoryExercises(calendarList[position].getCalendarDay())
        loadLocale()
    }

    private fun setLocale() {
        val languageCode = "en"
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)

        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * On the first run, applies the default locale's language if it is in the supported set and
     * English otherwise, then stores that the first run is done. Later runs apply the saved
     * "selectedLocale", defaulting to English.
     */
    private fun loadLocale() {
        if (ChestPrefs.getBoolean(this,"isFirstTime", true)) {
            ChestPrefs.setBoolean(this,"isFirstTime", false)
            val deviceLocale = Locale.getDefault().language
            when (deviceLocale) {
                "en", "de", "fr", "es", "pt", "hi", "ar","in","ru","ja","bn","fa","ko","tr","zh" -> {
                    Util.setLocale(this, deviceLocale)
                }
                else -> {
                    Util.setLocale(this, "en")
                }
            }
        } else {
            Util.setLocale(this, ChestPrefs.getString(this,"selectedLocale", "en"))
        }
    }

    private fun getHistoryExercises(date: String) {
        binding.pbLoading.visibility = View.VISIBLE
        // Detaches the previous day's LiveData so its later emissions cannot overwrite the newly
        // chosen day's list.
        dayExercises?.removeObservers(this)
        dayExercises = viewModel.getHistoryExercises(date)
        dayExercises!!.observe(this) { exerciseEntityList ->
            historyExercises.clear()
            historyExercises.addAll(exerciseEntityList)
            historyExercises = removeDuplicates(historyExercises)
            // The same ArrayList instance is passed on every emission, and the full refresh below
            // redraws its contents.
            adapterHistory.submitList(historyExercises)
            adapterHistory.notifyDataSetChanged()
            // An empty day shows the empty-state view instead of a blank list.
            binding.llcEmpty.visibility = if (historyExercises.isEmpty()) View.VISIBLE else View.GONE
            binding.pbLoading.visibility = View.GONE
            if (historyExercises.isNotEmpty() && isFirstTime) {
                loadAds()
            }
        }
    }

    /**
     * Keeps the first row for each exerciseTitle and deletes every later one from storage through
     * the view model, e.g. titles A, B, A keep A and B. Rows are removed through the iterator so
     * the list can shrink while it is walked. The same list is returned.
     */
    private fun removeDuplicates(exercises: ArrayList<HistoryExerciseEntity>): ArrayList<HistoryExerciseEntity> {
        val seenTitles = HashSet<String>()
        val iterator = exercises.iterator()
        while (iterator.hasNext()) {
            val exercise = iterator.next()
            if (seenTitles.contains(exercise.exerciseTitle)) {
                viewModel.deleteHistory(exercise)
                iterator.remove()
            } else {
                seenTitles.add(exercise.exerciseTitle)
            }
        }
        return exercises
    }

    private fun setupViews() {
        Util.setStatusBarColor(
            window,
            ContextCompat.getColor(this, R.color.green_A100),
            false
        )
        binding.rvDays.setHasFixedSize(true)
        binding.rvDays.recycledViewPool.clear()
        binding.rvDays.adapter = adapterHistoryDay
        binding.rvDays.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Brings today's day into view in the horizontal strip.
        binding.rvDays.layoutManager?.scrollToPosition(position)
        binding.rvHistory.setHasFixedSize(true)
        binding.rvHistory.recycledViewPool.clear()
        binding.rvHistory.adapter = adapterHistory
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Runs on every onResume, which reattaches listeners that onClick and onHistoryClick clear to
     * block repeated taps.
     */
    private fun setupListeners() {
        adapterHistoryDay.setOnDayClickListener(this)
        adapterHistory.setOnHistoryClickListener(this)
        binding.acivBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view === binding.acivBack) {
            ChestApp.sendFirebaseEvent("History", "Back_clicked")
            // Blocks a second back tap while the screen is closing.
            binding.acivBack.setOnClickListener(null)
            onBackPressed()
        }
    }

    /**
     * The position parameter shadows the field of the same name, so the field still holds today's
     * index.
     */
    override fun onDayClick(position: Int, currentDay: HistoryDay) {
        ChestApp.sendFirebaseEvent("History", "Day_clicked")
        // Apply locale before fetching historical exercises
        setLocale()
        getHistoryExercises(calendarList[position].getCalendarDay())
        loadLocale()
        // Clears the old selection and sets the new one, refreshing both rows. When the same day
        // is tapped again, both refreshes hit one row.
        calendarList[lastSelectedDay].isSelected = false
        adapterHistoryDay.notifyItemChanged(lastSelectedDay)
        lastSelectedDay = position
        calendarList[position].isSelected = true
        adapterHistoryDay.notifyItemChanged(lastSelectedDay)
    }

    override fun onHistoryClick(position: Int, currentHistoryExercise: HistoryExerciseEntity) {
        ChestApp.sendFirebaseEvent("History", "History_clicked")
        // Removed until the next onResume so a quick second tap cannot start the player twice.
        adapterHistory.setOnHistoryClickListener(null)
        // Shows an interstitial when clickCount is 0, 3, 6, … and an ad is loaded; the player is
        // started from the ad's callback. Otherwise the player opens at once.
        if ((Util.clickCount % 3) == 0 && ChestApp.interstitialAd != null) {
            ChestApp.showInterstitialAd(this) {
                Util.setExerciseListPlayable(
                    mapper.mapFromEntityList(
                        historyExercises
                    )
                )
                val i = Intent(this@HistoryActivity, PlayExerciseListActivity::class.java)
                i.putExtra("isFromHistory", true)
                i.putExtra("currentExercise", mapper.mapFromEntity(currentHistoryExercise))
                startActivity(i)
            }
        } else {
            Util.setExerciseListPlayable(mapper.mapFromEntityList(historyExercises))
            val i = Intent(this@HistoryActivity, PlayExerciseListActivity::class.java)
            i.putExtra("isFromHistory", true)
            i.putExtra("currentExercise", mapper.mapFromEntity(currentHistoryExercise))
            startActivity(i)
        }
        // Counted on both paths; initVars and onDestroy reset it to 0, so the count starts over
        // each time this screen opens.
        Util.clickCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        ChestApp.sendFirebaseEvent("History", "OnDestroy")
        Util.clickCount = 0
        // Frees the banner's resources and drops the reference, so a later access sees null.
        adView?.destroy()
        adView = null
    }
}
