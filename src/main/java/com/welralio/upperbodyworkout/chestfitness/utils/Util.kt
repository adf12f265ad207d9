/*
 * Holds app-wide mutable state and helpers for a workout app, covering day plans, languages,
 * keyboard and system-bar styling, and exercise video downloads. Every download goes through
 * PRDownloader and saves the file as the exercise title plus ".mp4" in the given directory. Each
 * success posts true to updateList. Failures retry while the shared retryCount allows and the
 * network is up. The week lists and localeList start empty and stay empty until initDays and
 * populateLocaleList fill them. setLocale saves the chosen code and switches the activity's
 * resources to it, so titles built by initDays only follow the new language if initDays runs
 * again.
 */
package com.welralio.upperbodyworkout.chestfitness.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.data.Days
import com.welralio.upperbodyworkout.chestfitness.data.Language
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Priority
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Util {

    const val TAG = "Testing123"
    const val TAG_MAIN_ACTIVITY = "Main"
    const val TAG_HISTORY_ACTIVITY = "History"
    const val TAG_SETTINGS_ACTIVITY = "Settings"
    const val TAG_REMINDER_ACTIVITY = "Reminder"
    const val TAG_SPLASH_ACTIVITY = "Splash"
    const val TAG_USER_GUIDANCE_ACTIVITY = "UserGuidance"
    const val TAG_ADD_REMINDER_ACTIVITY = "AddReminder"
    const val TAG_PLAY_EXERCISE_ACTIVITY = "PlayExercise"
    const val TAG_LANGUAGES_ACTIVITY = "Languages"
    const val TAG_REST_DAY_ACTIVITY = "RestDay"
    const val TAG_DAYS_ACTIVITY = "Days"
    const val TAG_FAVORITE_ACTIVITY = "Favorite"
    const val TAG_PLAY_EXERCISE_LIST_ACTIVITY = "PlayExerciseList"
    /**
     * One counter is shared by both download overloads and all exercises. It is checked with <= 20
     * before being incremented, so starting from 0 up to 21 retries happen in total before a
     * failure is reported. Only the ViewModel overload's success path and resetRetryCount set it
     * back to 0.
     */
    var retryCount = 0
    var isGoalWeightEntered = false
    var isCurrentWeightEntered = false
    /**
     * Starts false, and the download completion callbacks post true. Nothing in this object sets
     * it back to false, so observers must reset it or treat every emission as a signal.
     */
    val updateList = MutableLiveData(false)
    val downloadPercentage = MutableLiveData(0)
    var clickCount = 0

    var showAppOpenAd = false

    const val IS_FROM_HISTORY = "isFromHistory"

    const val CURRENT_EXERCISE = "currentExercise"

    // For constants Day
    const val DAY = "day"
    const val WEEK = "week"


    // List of playable exercises of a day i.e Day01, Day02, Day03....
    val exerciseListPlayable = MutableLiveData<List<ExerciseEntity>>()

    // Setter Method to Set the exercise List
    fun setExerciseListPlayable(exerciseList: List<ExerciseEntity>) {
        // postValue makes this callable from a background thread. If two lists are posted before
        // the main thread dispatches, observers only receive the last one.
        exerciseListPlayable.postValue(exerciseList)
    }

    // Pop Back stack once
    var popBackStackOnce = true

    /**
     * Filled by initDays with seven entries per week: six training days followed by one rest day.
     */
    val week1Days: ArrayList<Days> = ArrayList()
    val week2Days: ArrayList<Days> = ArrayList()
    val week3Days: ArrayList<Days> = ArrayList()
    val week4Days: ArrayList<Days> = ArrayList()


    /**
     * Stays empty until populateLocaleList runs. Repeat calls clear it first, so the list never
     * holds duplicates.
     */
    val localeList: ArrayList<Language> = ArrayList()

    // Initializing Exercises in weeks and also adding rest days
    fun initDays(context: Context){
        //Week 1
        week1Days.clear()
        // Ids count training days only, running 1 to 24 across the four weeks. Titles are resolved
        // in the context's current locale, so they go stale after setLocale until initDays is
        // called again.
        week1Days.add(Days(1, context.getString(R.string.day_01), false))
        week1Days.add(Days(2, context.getString(R.string.day_02), false))
        week1Days.add(Days(3, context.getString(R.string.day_03), false))
        week1Days.add(Days(4, context.getString(R.string.day_04), false))
        week1Days.add(Days(5, context.getString(R.string.day_05), false))
        week1Days.add(Days(6, context.getString(R.string.day_06), false))
        // Rest Days on 7th day
        week1Days.add(Days(101, context.getString(R.string.rest_day), false))
        //Week 2
        week2Days.clear()
        // Because ids skip the rest days, week 2's id 7 carries the day_08 title. Every rest day
        // in every week shares id 101.
        week2Days.add(Days(7, context.getString(R.string.day_08), false))
        week2Days.add(Days(8, context.getString(R.string.day_09), false))
        week2Days.add(Days(9, context.getString(R.string.day_10), false))
        week2Days.add(Days(10, context.getString(R.string.day_11), false))
        week2Days.add(Days(11, context.getString(R.string.day_12), false))
        week2Days.add(Days(12, context.getString(R.string.day_13), false))
        week2Days.add(Days(101, context.getString(R.string.rest_day), false))
        //Week 3
        week3Days.clear()
        week3Days.add(Days(13, context.getString(R.string.day_15), false))
        week3Days.add(Days(14, context.getString(R.string.day_16), false))
        week3Days.add(Days(15, context.getString(R.string.day_17), false))
        week3Days.add(Days(16, context.getString(R.string.day_18), false))
        week3Days.add(Days(17, context.getString(R.string.day_19), false))
        week3Days.add(Days(18, context.getString(R.string.day_20), false))
        week3Days.add(Days(101, context.getString(R.string.rest_day), false))
        //Week 4
        week4Days.clear()
        week4Days.add(Days(19, context.getString(R.string.day_22), false))
        week4Days.add(Days(20, context.getString(R.string.day_23), false))
        week4Days.add(Days(21, context.getString(R.string.day_24), false))
        week4Days.add(Days(22, context.getString(R.string.day_25), false))
        week4Days.add(Days(23, context.getString(R.string.day_26), false))
        week4Days.add(Days(24, context.getString(R.string.day_27), false))
        week4Days.add(Days(101, context.getString(R.string.rest_day), false))

    }

    /**
     * Focus is requested before showSoftInput because the input method attaches to the focused
     * view. A null view, or a missing InputMethodManager, makes this do nothing.
     */
    fun showKeyboard(
        activity: Activity,
        view: View?
    ) {
        if (view != null) {
            view.requestFocus()
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }


    /**
     * The window token is taken from whatever view currently has focus. If nothing is focused, the
     * keyboard is left as it is.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val currentFocusedView = activity.currentFocus
        if (currentFocusedView != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                currentFocusedView.windowToken,
                0
            )
        }
    }

    /**
     * Use this function to set StatusBar color and icon color
     *
     * @param window Window object is received from the caller
     * @param color Color is received from the caller
     */
    fun setStatusBarColor(window: Window, color: Int, isStatusColorLight: Boolean) {
        // The window must draw the system bar backgrounds itself, or the statusBarColor assignment
        // has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // Passing true draws dark status bar icons, meant for a light bar color.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
            isStatusColorLight
    }

            /* ========================================================================================= */
    /* -- METHOD TO HIDE UI                                                                -- */
    /* ========================================================================================= */
    fun hideUI(window: Window) {
        val decorView = window.decorView
        val uiOptions =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // This assignment replaces every existing visibility flag rather than adding to them.
        // Sticky immersive mode lets a swipe show the navigation bar briefly before it hides
        // again.
        decorView.systemUiVisibility = uiOptions
    }

    fun setNavigationBarColor(window: Window, color: Int, isNavigationColorLight: Boolean) {
        window.navigationBarColor = color
        // Passing true draws dark navigation bar icons for a light bar color.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars =
            isNavigationColorLight
    }

    /**
     * The download starts inside an IO coroutine in the given scope. On success it only posts
     * updateList: it writes nothing to the database and leaves retryCount unchanged.
     */
    fun downloadVideo(
        activity: Activity,
        applicationScope: CoroutineScope,
        exercise: ExerciseEntity,
        directory: String,
    ) {

        applicationScope.launch(Dispatchers.IO) {
            PRDownloader.download(
                exercise.videoUrlPath,
                directory,
                exercise.exerciseTitle + ".mp4"
            )
                .setConnectTimeout(300000) // 5 minutes
                .setReadTimeout(300000) // 5 minutes
                .setPriority(Priority.IMMEDIATE)
                .build().start(object : OnDownloadListener {
                    override fun onDownloadComplete() {

                        updateList.postValue(true)

                        Log.e(
                            TAG,
                            "onDownloadComplete: DownloadCompleted -> ${exercise.exerciseTitle}"
                        )
                    }

                    override fun onError(error: Error?) {
                        // A retry needs both remaining budget and an active network. When offline,
                        // the failure is logged at once without using up a retry.
                        if (retryCount <= 20) {
                            if (isNetworkAvailable(activity.applicationContext)) {
                                retryCount++
                                Log.e(
                                    TAG,
                                    "Retrying onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                                )
                                // Each retry launches a fresh coroutine and download through this
                                // same overload. The return skips the failure log below.
                                downloadVideo(activity, applicationScope, exercise, directory)
                                return
                            }
                        }
                        // Reached only when the retry budget is spent or no network is available.
                        Log.e(
                            TAG,
                            "Failed onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                        )
                    }
                })
        }
    }

    // Download Videos
    fun downloadVideo(
        activity: Activity,
        applicationScope: CoroutineScope,
        exercise: ExerciseEntity,
        viewModel: ChestViewModel,
        directory: String,
    ) {
        // Unlike the other overload, this starts PRDownloader on the calling thread.
        // applicationScope is only handed on to retries.
        PRDownloader.download(
            exercise.videoUrlPath,
            directory,
            exercise.exerciseTitle + ".mp4"
        )
            .setConnectTimeout(300000) // 5 minutes
            .setReadTimeout(300000) // 5 minutes
            .setPriority(Priority.IMMEDIATE)
            .build().start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // A success restores the full retry budget for the next download.
                    retryCount = 0
                    // Saves a copy of the exercise whose local path points at the downloaded file.
                    // This is why retries must come back through this overload.
                    viewModel.insertExercise(
                        ExerciseEntity(
                            exercise.exerciseDescription,
                            exercise.exerciseDuration,
                            exercise.exerciseId,
                            exercise.exerciseTitle,
                            exercise.videoUrlPath,
                            directory + "/" + exercise.exerciseTitle + ".mp4",
                            1,
                            0
                        )
                    )

                    // Posted only after insertExercise has been called, so observers react once
                    // the save has been requested.
                    updateList.postValue(true)
                    Log.e(
                        TAG,
                        "onDownloadComplete: DownloadCompleted -> ${exercise.exerciseTitle}"
                    )

                }

                override fun onError(error: Error?) {
                    if (retryCount <= 20) {
                        if (isNetworkAvailable(activity.applicationContext)) {
                            retryCount++
                            Log.e(
                                TAG,
                                "$retryCount Retrying onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                            )
                            // Retries go through this overload, so a later success is still saved.
                            downloadVideo(activity, applicationScope, exercise, viewModel, directory)
                            return
                        }
                    }
                    // Shown once retries are exhausted or the device is offline.
                    Toast.makeText(activity,R.string.something_went_wrong,Toast.LENGTH_SHORT).show()
                    // Only the first failure leaves the screen. popBackStackOnce is never set back
                    // to true here, so later failures show just the toast.
                    if(popBackStackOnce){
                        popBackStackOnce = false
                        activity.onBackPressed()
                    }
                    Log.e(
                        TAG,
                        "$retryCount Failed onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                    )
                }
            })
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network. True means a network is connected, not
        // that the video host can be reached.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Each entry holds a flag drawable, the language name in its own script, a language code, and
     * false. Clearing first keeps repeat calls from adding duplicates.
     */
    fun populateLocaleList(){
        localeList.clear()
        localeList.add(Language(R.drawable.ic_arabic, "عربي", "ar",false))
        localeList.add(Language(R.drawable.ic_bangali, "বাংলা", "bn",false))
        localeList.add(Language(R.drawable.ic_chinese, "中文", "zh",false))
        localeList.add(Language(R.drawable.ic_german, "Deutsch", "de",false))
        localeList.add(Language(R.drawable.ic_english, "English", "en",false))
        localeList.add(Language(R.drawable.ic_spanish, "Española", "es",false))
        localeList.add(Language(R.drawable.ic_farsi, "\u0641\u0627\u0631\u0633\u06cc","fa",false))
        localeList.add(Language(R.drawable.ic_french, "Français", "fr",false))
        localeList.add(Language(R.drawable.ic_hindi, "हिंदी", "hi",false))
        localeList.add(Language(R.drawable.ic_indonesian, "Bahasa Indonesia", "in",false))
        localeList.add(Language(R.drawable.ic_japanese, "日本", "ja",false))
        localeList.add(Language(R.drawable.ic_korean, "한국인", "ko",false))
        localeList.add(Language(R.drawable.ic_portuguese, "Português", "pt",false))
        localeList.add(Language(R.drawable.ic_russian, "Русский", "ru",false))
        localeList.add(Language(R.drawable.ic_turkish, "Türkçe", "tr",false))
    }

    fun setLocale(activity: Activity, languageCode: String) {

        // The code is saved before being applied, so a later launch can read "selectedLocale" back
        // and apply it again.
        ChestPrefs.setString(activity,"selectedLocale",languageCode)

        val locale = Locale(languageCode)
        // Setting the default changes the locale for the whole process, not just this activity.
        Locale.setDefault(locale)
        val resources: Resources = activity.resources
        val config: Configuration = resources.configuration
        config.setLocale(locale)
        // Only the activity's resources are updated. Views that are already inflated keep their
        // old text until they are recreated.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Clearing the counter before a new batch of downloads matters because the plain overload
     * never resets it, even when it succeeds.
     */
    fun resetRetryCount(){
        retryCount = 0
    }


}
