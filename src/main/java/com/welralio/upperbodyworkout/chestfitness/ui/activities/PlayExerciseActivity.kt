/*
 * Plays a day's workout as a run of looping exercise videos, each timed by a one-second
 * CountDownTimer that drives the seek bar, the elapsed-time label, the background music and the
 * step to the next exercise. onCreate builds views, dialogs and LiveData observers, and the day
 * observer passes the day's rows to loadExercisesAndDownloadVideos. playVideo picks a video source
 * for exercises[exercisePosition], and the VideoView's prepared callback then starts the timer
 * through startProgress. When the timer finishes, checkVideo either advances through nextVideo or
 * leaves the screen after the last exercise. Timer callbacks, click handlers and coroutines that
 * switch back to Main all read and write the same fields (exercisePosition, progress, isPaused,
 * isVideoPaused), so view work must stay on the main thread. onPause adds the seconds played to
 * today's history row and pauses everything.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterExercise
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityPlayExerciseBinding
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutDescriptionBinding
import com.welralio.upperbodyworkout.chestfitness.databinding.LayoutMusicBinding
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryEntity
import com.welralio.upperbodyworkout.chestfitness.room.HistoryExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.welralio.upperbodyworkout.chestfitness.utils.ChestPrefs
import com.welralio.upperbodyworkout.chestfitness.utils.Util
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrizo.ads.core.loadAndPopulateNativeAd

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

/**
 * Background work goes through the injected applicationScope rather than a lifecycle scope, so
 * this class never cancels those coroutines when it pauses or is destroyed.
 */
@AndroidEntryPoint
class PlayExerciseActivity : Hilt_PlayExerciseActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    AdapterExercise.OnExerciseClickListener {
    internal lateinit var binding: ActivityPlayExerciseBinding

    internal lateinit var viewModel: ChestViewModel
    private lateinit var dialogMusic: Dialog
    private lateinit var dialogDescription: Dialog
    private lateinit var dialogDescriptionBinding: LayoutDescriptionBinding
    private lateinit var dialogMusicBinding: LayoutMusicBinding

    private var mediaPlayer: MediaPlayer? = null
    private var adView: AdView? = null
    /**
     * In-memory copy of the stored "sessions" count. Each increment first re-reads the preference,
     * so this holds the last value written, and addToHistory saves it.
     */
    private var session = 0

    /**
     * Folder under filesDir where each video is looked up as "<exerciseTitle>.mp4". playVideo and
     * onExerciseClick build file paths from it.
     */
    internal lateinit var directory: File

    /**
     * User-facing pause state. It picks the play/pause icon and decides whether changing the music
     * may restart playback. isPaused below only tells a running timer to stop on its next tick.
     */
    private var isVideoPaused = false
    internal var day = 1

    private var isPaused: Boolean = false
    private val date: Date = getCurrentDateTime()
    /**
     * Formatted once when the activity is created, as year/month/day with no zero padding. It keys
     * every history query and row, so a workout that runs past midnight still writes to the day it
     * started.
     */
    private val dateString: String = date.toString("yyyy/M/d")
    private val historyExercises: ArrayList<HistoryExerciseEntity> = ArrayList()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds elapsed in the current exercise. Each tick copies it to the seek bar, and a drag on
     * the bar overwrites it.
     */
    private var progress: Long = 0
    private var minutes: Int = 0
    private var seconds: Int = 0
    /**
     * Holds only the seconds part of the time left: with 75 s remaining it becomes 15.
     */
    private var timeRemaining = 0
    /**
     * Length in seconds of the timer currently running, set to finishTime minus startingTime in
     * countdown.
     */
    private var endTime = 0
    internal lateinit var adapter: AdapterExercise
    /**
     * Seconds played across all exercises since the last addToHistory. Each tick adds one, and
     * addToHistory clears it after saving.
     */
    private var videoTime: Int = 0 // in seconds
    private var isFirstTime = true
    private var retryCount: Int = 0
    /**
     * Index into exercises for the exercise on screen. Next and previous move it by one, and
     * tapping a list row sets it directly.
     */
    private var exercisePosition = 0
    /**
     * Lets the day observer rebuild the list only on its first emission. Later emissions leave the
     * loaded list in place, so the current index and playback are not reset. The flag is cleared
     * on the first emission whether or not it held rows.
     */
    private var updateList = true
    internal val exercises: ArrayList<ExerciseEntity> = ArrayList()
    /**
     * Cleared together with exercises whenever the day's list is rebuilt.
     */
    internal val filteredExercises: HashSet<ExerciseEntity> = HashSet()

    @Inject
    lateinit var applicationScope: CoroutineScope

    private fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    /**
     * Creates a new SimpleDateFormat on each call, so no formatter instance is shared.
     */
    private fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        return SimpleDateFormat(format, locale).format(this)
    }

    /**
     * Order matters here. binding must exist before the ads and views use it. initVars creates the
     * adapter, dialogs and viewModel that setupViews and initObservers then rely on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAds()
        initVars()
        setupViews()
        setupListeners()
        initObservers()
    }

    /**
     * Waits 200 ms on the IO dispatcher, then runs checkVideoOnStart on Main. The wait happens
     * after onStart has returned, so the lifecycle callback itself is not delayed.
     */
    override fun onStart() {
        super.onStart()
        applicationScope.launch(Dispatchers.IO) {
            delay(200L)
            withContext(Dispatchers.Main) {
                checkVideoOnStart()
            }
        }
    }

    /**
     * Same 200 ms hop as onStart, but it calls checkVideoOnResume. The hop runs on every resume,
     * including a return from the background after onPause has paused the video.
     */
    override fun onResume() {
        super.onResume()
        applicationScope.launch(Dispatchers.IO) {
            delay(200L)
            withContext(Dispatchers.Main) {
                checkVideoOnResume()
            }
        }
    }

    private fun loadAds() {
        // Premium users skip the ad request. setupViews hides the ad container using the same
        // preference.
        if (ChestPrefs.getBoolean(this, "isPremiumUser", false)) return
        ChestApp.sendFirebaseEvent("PlayExercise", "Native_loading")
        val smallNativeAdId = getString(R.string.small_native_ad_id)
        // Requests a small native ad into flNativeProgramPlayExercises. NativeLoadedLogger and
        // PlayExerciseLoadAdsFailedHandler receive the success and failure callbacks.
        this.loadAndPopulateNativeAd(
            binding.flNativeProgramPlayExercises,
            smallNativeAdId,
            com.selrizo.ads.R.layout.native_small_template_categoryg,
            NativeLoadedLogger,
            PlayExerciseLoadAdsFailedHandler
        )
    }

    private fun initVars() {
        ChestApp.sendFirebaseEvent("PlayExercise", "OnCreate")
        // Resets the shared Util ad flag and retry counter, and this screen's own flags, before
        // any playback starts.
        Util.showAppOpenAd = false
        Util.resetRetryCount()
        isFirstTime = true
        retryCount = 0
        updateList = true
        // Falls back to day 1 when the starting intent carries no "day" extra.
        day = intent.getIntExtra("day", 1)
        // Each opening of this screen adds one to the stored "sessions" count: a stored 4 becomes
        // 5.
        session = ChestPrefs.getInt(this, "sessions", 0)
        session += 1
        ChestPrefs.setInt(this, "sessions", session)
        directory = File(filesDir, "Chest Workout/Exercises")
        // Built with exercisePosition, which is still 0 at this point. Later changes to the
        // playing row go through updatePlaying.
        adapter = AdapterExercise(context = this@PlayExerciseActivity, exercisePosition, true)
        viewModel = ViewModelProvider(this).get(ChestViewModel::class.java)
        dialogMusicBinding = LayoutMusicBinding.inflate(layoutInflater)
        // Both dialogs are built once here and reused on every show. The transparent window
        // background leaves only the inflated layout visible.
        dialogMusic = MaterialAlertDialogBuilder(this@PlayExerciseActivity)
            .setView(dialogMusicBinding.root).setCancelable(true).create()
        dialogMusic.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogDescriptionBinding = LayoutDescriptionBinding.inflate(layoutInflater)
        dialogDescription = MaterialAlertDialogBuilder(this@PlayExerciseActivity)
            .setView(dialogDescriptionBinding.root).setCancelable(true).create()
        dialogDescription.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.nav_text), false)
        with(binding) {
            clNativeAdProgramPlayExercises.visibility =
                if (!ChestPrefs.getBoolean(this@PlayExerciseActivity, "isPremiumUser", false)) View.VISIBLE else View.GONE
            Glide.with(this@PlayExerciseActivity).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_music).into(acivMusic)
            Glide.with(this@PlayExerciseActivity).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_favorite_empty).into(acivFavorite)
            Glide.with(this@PlayExerciseActivity).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_description).into(acivDescription)
            Glide.with(this@PlayExerciseActivity).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_previous).into(acivPrevious)
            Glide.with(this@PlayExerciseActivity).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_next).into(acivNext)
            Glide.with(this@PlayExerciseActivity).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_back_play_exercise).into(acivBack)
            // The list's item count is changed only through notifyDataSetChanged, not through
            // layout size, so a fixed size is declared.
            rvProgramsExercises.setHasFixedSize(true)
            rvProgramsExercises.layoutManager = LinearLayoutManager(this@PlayExerciseActivity)
            rvProgramsExercises.adapter = adapter
        }
        // The mute icon starts from the stored preference. muteUnMute later keeps the icon and the
        // preference in step.
        if (ChestPrefs.getBoolean(this, "isMute", false)) {
            Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_mute).into(binding.acivMuteUnMute)
        } else {
            Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade())
                .load(R.drawable.ic_un_mute).into(binding.acivMuteUnMute)
        }
    }

    /**
     * Attaches only back, description and favorite. The playback controls get their listeners in
     * playVideo's prepared callback, so taps on them do nothing until a video has loaded.
     * startProgress calls this again after each prepare.
     */
    private fun setupListeners() {
        with(binding) {
            acivBack.setOnClickListener(this@PlayExerciseActivity)
            acivDescription.setOnClickListener(this@PlayExerciseActivity)
            acivFavorite.setOnClickListener(this@PlayExerciseActivity)
        }
    }

    private fun initObservers() {
        // Each signal from Util.updateList restarts playback if exercises are loaded and the video
        // is not already playing, then redraws every row.
        Util.updateList.observe(this) {
            if (exercises.isNotEmpty()) {
                if (binding.vvExercise.isPlaying.not()) {
                    playVideo()
                }
            }
            adapter.notifyDataSetChanged()
        }

        // Today's history rows, for the duplicate check in addExerciseToHistory.
        viewModel.getHistoryExercises(dateString).observe(this) { list ->
            historyExercises.clear()
            historyExercises.addAll(list)
        }

        // Writes a non-empty fetched program to the database on the IO dispatcher. An empty result
        // is ignored.
        viewModel.getFetchedExerciseList().observe(this) { programExercises ->
            if (programExercises.isNotEmpty()) {
                applicationScope.launch(Dispatchers.IO) {
                    insertExercisesAndDays(programExercises)
                }
            }
        }

        // An empty day means nothing is stored locally. Online, this triggers a fetch, whose
        // result arrives through the observer above. Offline, it shows a toast and leaves the
        // screen.
        viewModel.getDay(day, day).observe(this) {
            if (it.isEmpty()) {
                if (Util.isNetworkAvailable(this)) {
                    viewModel.getExerciseList()
                } else {
                    Toast.makeText(
                        this, getString(R.string.please_make_sure_your_device_has_a_stable_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                }
            }
            if (updateList) {
                updateList = false
                filteredExercises.clear()
                exercises.clear()
                applicationScope.launch(Dispatchers.IO) {
                    loadExercisesAndDownloadVideos(it)
                }
            }
        }
    }

    /**
     * The guard makes a call with an index beyond the list a no-op, which includes any call while
     * the list is still empty. The seek bar is cleared first, so ticks from an earlier exercise
     * cannot show against this one.
     */
    internal fun playVideo() {
        if (exercises.size > exercisePosition) {
            try {
                binding.sbProgress.max = 0
                binding.sbProgress.progress = 0
                // The description button hides when the text is "na", ignoring case and
                // surrounding spaces.
                binding.acivDescription.isVisible =
                    exercises[exercisePosition].exerciseDescription.trim().equals("na", true)
                        .not()
                binding.videoBuffer.visibility = View.VISIBLE
                binding.acivPlayPause.isEnabled = false
                binding.acivPlayPause.setImageResource(R.drawable.ic_pause)
                val videoFile =
                    File("${directory.absolutePath}/${exercises[exercisePosition].exerciseTitle}.mp4")
                // Source priority: a stored videoPath, then a local "<title>.mp4" in directory,
                // then nothing. In the last case the record is marked not downloaded and
                // setVideoPath is not called.
                val videoUri: String = if (exercises[exercisePosition].videoPath.trim() != "") {
                    exercises[exercisePosition].videoPath
                } else if (videoFile.exists()) {
                    "${directory.absolutePath}/${exercises[exercisePosition].exerciseTitle}.mp4"
                } else {
                    exercises[exercisePosition].videoPath = ""
                    exercises[exercisePosition].isDownloadCompleted = 0
                    ""
                }
                // Saves the record, which may have just been marked not downloaded, before
                // playback is attempted.
                viewModel.updateExercise(exercises[exercisePosition])
                if (videoUri.trim().isNotEmpty()) binding.vvExercise.setVideoPath(videoUri)
                binding.vvExercise.requestFocus()
                // A playback error marks the exercise not downloaded and skips ahead. Returning
                // true tells VideoView the error has been handled.
                binding.vvExercise.setOnErrorListener { _, _, _ ->
                    exercises[exercisePosition].isDownloadCompleted = 0
                    viewModel.updateExercise(exercises[exercisePosition])
                    applicationScope.launch(Dispatchers.IO) {
                        playNextVideo()
                    }
                    true
                }
                // Converts the duration in seconds to mm:ss, dropping whole hours. For example, 95
                // gives 01:35, and 3725 gives 02:05.
                minutes = (exercises[exercisePosition].exerciseDuration % 3600) / 60
                seconds = exercises[exercisePosition].exerciseDuration % 60
                binding.actvTotalTime.text = String.format("%02d:%02d", minutes, seconds)
                // Preparation finishes after this method has returned, so the index and the list
                // are checked again before use.
                binding.vvExercise.setOnPreparedListener { player ->
                    if (exercisePosition != -1 && exercises.size > exercisePosition) {
                        adapter.updatePlaying(exercisePosition, true)
                        binding.rvProgramsExercises.smoothScrollToPosition(exercisePosition)
                        binding.videoBuffer.visibility = View.GONE
                        if (exercises[exercisePosition].isFavorite == 1) {
                            Glide.with(this).asBitmap().load(R.drawable.ic_favorite_fill).into(binding.acivFavorite)
                        } else {
                            Glide.with(this).asBitmap().load(R.drawable.ic_favorite_empty).into(binding.acivFavorite)
                        }
                        if (this::dialogMusic.isInitialized) dialogMusic.dismiss()
                        startProgress()
                        // Looping keeps the clip running for the whole timed duration, however
                        // short the file is. The timer, not the video, ends the exercise.
                        player.isLooping = true
                        applicationScope.launch(Dispatchers.IO) { binding.hideWhiteScreenDelayed() }
                        addExerciseToHistory(exercises[exercisePosition])
                        // Once prepared, the record is rewritten to point at the local
                        // "<title>.mp4" path and flagged as downloaded, whichever source was used,
                        // and then saved with insertExercise.
                        exercises[exercisePosition].videoPath =
                            "${directory.absolutePath}/${exercises[exercisePosition].exerciseTitle}.mp4"
                        exercises[exercisePosition].isDownloadCompleted = 1
                        viewModel.insertExercise(exercises[exercisePosition])
                        binding.acivDescription.isVisible = exercises[exercisePosition].exerciseDescription.trim()
                            .equals("NA", ignoreCase = true).not()
                        binding.acivMuteUnMute.setOnClickListener(this)
                        binding.acivMusic.setOnClickListener(this)
                        adapter.setOnExerciseClickListener(this)
                        binding.sbProgress.setOnSeekBarChangeListener(this)
                        binding.acivPrevious.setOnClickListener(this)
                        binding.acivPlayPause.setOnClickListener(this)
                        binding.acivNext.setOnClickListener(this)
                    }
                }
            } catch (e: Exception) {
                // Any exception while setting up marks the exercise not downloaded and moves on
                // through nextVideo, which switches back to Main itself.
                exercises[exercisePosition].isDownloadCompleted = 0
                viewModel.updateExercise(exercises[exercisePosition])
                applicationScope.launch(Dispatchers.IO) {
                    nextVideo()
                }
                Log.e("Testing123", "playVideo: ${e.message}", e)
            }
        }
    }

    /**
     * Skips the insert when any of today's history rows already has the same title. Each title is
     * therefore recorded at most once per day, judged by the list the observer last delivered.
     */
    private fun addExerciseToHistory(exercise: ExerciseEntity) {
        var addHistory = true
        var i = 0
        while (i < historyExercises.size) {
            if (exercise.exerciseTitle == historyExercises[i].exerciseTitle) {
                addHistory = false
            }
            i++
        }

        if (exercises.isNotEmpty() && addHistory) {
            viewModel.insertHistoryExercise(
                HistoryExerciseEntity(
                    date = dateString,
                    exerciseDescription = exercise.exerciseDescription,
                    exerciseDuration = exercise.exerciseDuration,
                    exerciseId = exercise.exerciseId,
                    exerciseTitle = exercise.exerciseTitle,
                    videoUrlPath = exercise.videoUrlPath,
                    videoPath = exercise.videoPath,
                    isDownloadCompleted = exercise.isDownloadCompleted,
                    isFavorite = exercise.isFavorite
                )
            )
        }
    }

    /**
     * Resets the counters, sets the seek bar's max to the duration, then starts the video and the
     * timer. max must be set before countdown, because every tick writes progress into the bar.
     */
    private fun startProgress() {
        playMusic()
        binding.videoBuffer.visibility = View.GONE
        progress = 0
        minutes = 0
        seconds = 0
        isPaused = false
        isVideoPaused = false
        setupListeners()
        binding.sbProgress.max = exercises[exercisePosition].exerciseDuration
        binding.vvExercise.start()
        binding.acivPlayPause.isEnabled = true
        // Starts from the bar's current progress, which playVideo has set to 0. The timer
        // therefore runs for the full exerciseDuration.
        countdown(binding.sbProgress.progress, exercises[exercisePosition].exerciseDuration)
    }

    /**
     * Always releases the previous player before making a new one, so the track restarts from its
     * beginning. Values 1 and 2 pick the second and third tracks, and any other stored value gives
     * the first.
     */
    private fun playMusic() {
        val music = ChestPrefs.getInt(this, "selectedMusic", 0)
        mediaPlayer?.release()
        mediaPlayer = when (music) {
            1 -> MediaPlayer.create(this, R.raw.music_2)
            2 -> MediaPlayer.create(this, R.raw.music_3)
            else -> MediaPlayer.create(this, R.raw.music_1)
        }
        // When muted, the track still starts, at volume zero.
        if (ChestPrefs.getBoolean(this, "isMute", false)) {
            mediaPlayer?.setVolume(0.0f, 0.0f)
        } else {
            mediaPlayer?.setVolume(1.0f, 1.0f)
        }
        // MediaPlayer.create returns null if it fails, so every later call uses a safe call.
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    /**
     * Any earlier timer is cancelled first, so only one timer ever drives the bar. For example,
     * with a duration of 30 and the bar at 12, endTime is 18 and the timer runs 18000 ms in
     * one-second ticks.
     */
    private fun countdown(startingTime: Int, finishTime: Int) {
        try {
            cancelCountdown()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ERROR", "fn_countdown: ${Unit}")
        }

        endTime = (finishTime - startingTime)
        countDownTimer = object : CountDownTimer((endTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // A pause takes effect from inside the timer: the next tick cancels it, and
                // resumeCounter later builds a new one.
                if (isPaused) {
                    countDownTimer?.cancel()
                } else {
                    // Every unpaused tick adds one second both to the exercise progress and to
                    // videoTime, which addToHistory saves.
                    videoTime += 1
                    progress = progress + 1
                    binding.sbProgress.progress = progress.toInt()
                    // These locals hide the fields of the same name. The label shows the time
                    // remaining, for example 17000 ms left gives 00:17, while a drag on the bar
                    // shows elapsed time.
                    val seconds = ((millisUntilFinished / 1000) % 60).toInt()
                    val minutes = (((millisUntilFinished / 1000) / 60) % 60).toInt()
                    binding.actvStartTime.text = String.format("%02d:%02d", minutes, seconds)
                    timeRemaining = seconds
                    if (!isVideoPaused) {
                        binding.acivPlayPause.setImageResource(R.drawable.ic_pause)
                    } else {
                        binding.acivPlayPause.setImageResource(R.drawable.ic_play)
                    }
                }
            }

            // Each finished exercise adds one to the stored "sessions" count, here for the last
            // one and in nextVideo for the others, and addToHistory saves that count as
            // totalExercises.
            override fun onFinish() {
                if (exercisePosition >= exercises.size - 1) {
                    session = ChestPrefs.getInt(this@PlayExerciseActivity, "sessions", 0)
                    session += 1
                    ChestPrefs.setInt(this@PlayExerciseActivity, "sessions", session)
                }
                checkVideo()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Clears all timing state and the bar before choosing what comes next. With an empty list,
     * size - 1 is -1, so position 0 already counts as the last exercise and the screen closes.
     */
    private fun checkVideo() {
        binding.actvStartTime.text = getString(R.string._00_00)
        binding.vvExercise.stopPlayback()
        binding.videoBuffer.visibility = View.VISIBLE
        progress = 0
        timeRemaining = 0
        endTime = 0
        minutes = 0
        seconds = 0
        cancelCountdown()

        // SeekBar.setMin exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.sbProgress.setMin(0)
        }
        binding.sbProgress.progress = 0
        binding.sbProgress.max = 0

        if (exercisePosition >= exercises.size - 1) {
            onBackPressed()
        } else {
            applicationScope.launch(Dispatchers.IO) {
                nextVideo()
            }
        }

        if (this::dialogMusic.isInitialized) dialogMusic.dismiss()
        if (this::dialogDescription.isInitialized) dialogDescription.dismiss()
    }

    /**
     * Can be called from any dispatcher, because all of its work runs on Main. Moving forward adds
     * one to "sessions", both for a timer finish and for a tap on next. On the last exercise it
     * only shows a toast.
     */
    internal suspend fun nextVideo() {
        ChestApp.sendFirebaseEvent("PlayExercise", "Next_clicked")
        withContext(Dispatchers.Main) {
            if (exercisePosition < exercises.size - 1) {
                session = ChestPrefs.getInt(this@PlayExerciseActivity, "sessions", 0)
                session += 1
                ChestPrefs.setInt(this@PlayExerciseActivity, "sessions", session)
                binding.sbProgress.progress = 0
                binding.sbProgress.max = 0
                binding.actvStartTime.text = getString(R.string._00_00)
                progress = 0
                timeRemaining = 0
                endTime = 0
                minutes = 0
                seconds = 0
                // The old timer is cancelled before the index moves, so none of its ticks or its
                // onFinish can act on the next exercise.
                cancelCountdown()
                exercisePosition++
                playVideo()
            } else {
                Toast.makeText(
                    this@PlayExerciseActivity, getString(R.string.no_next_video), Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * Matches the clicked view by equality against the bound views. Playback controls reach here
     * only after their listeners are attached in playVideo.
     */
    override fun onClick(view: View?) {
        when {
            view == binding.acivBack -> {
                ChestApp.sendFirebaseEvent("PlayExercise", "Back_clicked")
                onBackPressed()
            }

            view == binding.acivMuteUnMute -> {
                muteUnMute()
            }

            view == binding.acivMusic -> {
                showMusicDialog()
            }

            view == binding.acivDescription -> {
                showDescriptionDialog()
            }

            view == binding.acivFavorite -> {
                updateFavorite()
            }

            view == binding.acivPrevious -> {
                previousVideo()
            }

            view == binding.acivPlayPause -> {
                playPause()
            }

            view == binding.acivNext -> {
                // nextVideo is a suspend function, so it is launched, and it switches to Main
                // itself.
                applicationScope.launch(Dispatchers.IO) {
                    nextVideo()
                }
            }
        }
    }

    /**
     * Only drags made by the user count. Dragging to 45 shows 00:45, restarts the timer for
     * duration - 45 seconds and seeks the video to 45000 ms. Ticks set the bar programmatically,
     * so they do not re-enter here.
     */
    override fun onProgressChanged(seekBar: SeekBar?, seekBarProgress: Int, fromUser: Boolean) {
        if (fromUser) {
            progress = seekBarProgress.toLong()
            val minutes = (progress % 3600) / 60
            val seconds = progress % 60
            binding.actvStartTime.text = String.format("%02d:%02d", minutes, seconds)
            countdown(progress.toInt(), exercises[exercisePosition].exerciseDuration)
            binding.vvExercise.seekTo(progress.toInt() * 1000)
        }
    }

    /**
     * Only when the elapsed count is exactly 30 at the start of a drag are the count and the bar
     * reset to 0.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (progress.toInt() == 30) {
            progress = 0
            binding.sbProgress.progress = progress.toInt()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Toggles the flag between 0 and 1, where any value other than 0 becomes 0. It then swaps the
     * icon and saves the record.
     */
    private fun updateFavorite() {
        ChestApp.sendFirebaseEvent("PlayExercise", "Favorite_clicked")
        if (exercises.isNotEmpty()) {
            exercises[exercisePosition].isFavorite = if (exercises[exercisePosition].isFavorite == 0) 1 else 0
            if (exercises[exercisePosition].isFavorite == 1) {
                Glide.with(this).asBitmap().load(R.drawable.ic_favorite_fill).into(binding.acivFavorite)
            } else {
                Glide.with(this).asBitmap().load(R.drawable.ic_favorite_empty).into(binding.acivFavorite)
            }
            viewModel.updateExercise(exercises[exercisePosition])
        }
    }

    /**
     * Acts only for positions 1 through size - 1. Like nextVideo, going back adds one to the
     * stored "sessions" count.
     */
    private fun previousVideo() {
        ChestApp.sendFirebaseEvent("PlayExercise", "Previous_clicked")
        if (exercisePosition <= exercises.size - 1 && exercisePosition != 0) {
            session = ChestPrefs.getInt(this, "sessions", 0)
            session += 1
            ChestPrefs.setInt(this, "sessions", session)
            binding.sbProgress.progress = 0
            binding.sbProgress.max = 0
            progress = 0
            binding.actvStartTime.text = getString(R.string._00_00)
            timeRemaining = 0
            endTime = 0
            minutes = 0
            seconds = 0
            cancelCountdown()
            exercisePosition--
            playVideo()
        } else {
            Toast.makeText(
                this@PlayExerciseActivity,
                getString(R.string.no_previous_video),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun playPause() {
        ChestApp.sendFirebaseEvent("PlayExercise", "Play_pause_clicked")
        if (isVideoPaused) {
            resumeVideo()
        } else {
            pauseVideo()
        }
    }

    /**
     * Restarts the video, the timer from the bar's current position, and the music. 400 ms later
     * it calls hideWhiteScreenOnResume on Main.
     */
    private fun resumeVideo() {
        adapter.updatePlaying(exercisePosition, true)
        isVideoPaused = false
        binding.acivPlayPause.setImageResource(R.drawable.ic_pause)
        binding.vvExercise.start()
        resumeCounter()

        applicationScope.launch(Dispatchers.IO) {
            delay(400L)
            withContext(Dispatchers.Main) {
                hideWhiteScreenOnResume()
            }
        }
    }

    /**
     * The seek bar's progress is the resume point, so a timer cancelled by pause continues from
     * the second it reached. Nothing happens while the list is empty.
     */
    private fun resumeCounter() {
        if (exercises.isNotEmpty()) {
            isPaused = false
            countdown(binding.sbProgress.progress, exercises[exercisePosition].exerciseDuration)
            playMusic()
        }
    }

    /**
     * Sets isPaused so that a running timer cancels itself on its next tick. The video keeps its
     * position for resumeVideo.
     */
    internal fun pauseVideo() {
        stopMusic()
        isVideoPaused = true
        binding.acivPlayPause.setImageResource(R.drawable.ic_play)
        binding.vvExercise.pause()
        isPaused = true
        adapter.updatePlaying(exercisePosition, false)
    }

    /**
     * Does nothing before exercises load. Muting stops the player rather than lowering its volume.
     * Unmuting starts a fresh track, but only while not paused.
     */
    private fun muteUnMute() {
        ChestApp.sendFirebaseEvent("PlayExercise", "Mute_unMute_clicked")
        if (exercises.isNotEmpty()) {
            val isMute = ChestPrefs.getBoolean(this, "isMute", false)
            if (isMute) {
                Glide.with(this).asBitmap().load(R.drawable.ic_un_mute).into(binding.acivMuteUnMute)
                ChestPrefs.setBoolean(this, "isMute", false)
                if (!isVideoPaused) playMusic()
            } else {
                Glide.with(this).asBitmap().load(R.drawable.ic_mute).into(binding.acivMuteUnMute)
                ChestPrefs.setBoolean(this, "isMute", true)
                stopMusic()
            }
        }
    }

    /**
     * Stops and releases the player only if it is playing, and swallows MediaPlayer state
     * exceptions. The field still holds the player afterwards, and playMusic replaces it on the
     * next start.
     */
    private fun stopMusic() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying()) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showMusicDialog() {
        ChestApp.sendFirebaseEvent("PlayExercise", "Music_clicked")
        // The radio buttons mirror the stored choice, with 0 or any unknown value checking the
        // first one.
        when (ChestPrefs.getInt(this@PlayExerciseActivity, "selectedMusic", 0)) {
            1 -> {
                dialogMusicBinding.rbMusic1.isChecked = false
                dialogMusicBinding.rbMusic2.isChecked = true
                dialogMusicBinding.rbMusic3.isChecked = false
            }

            2 -> {
                dialogMusicBinding.rbMusic1.isChecked = false
                dialogMusicBinding.rbMusic2.isChecked = false
                dialogMusicBinding.rbMusic3.isChecked = true
            }

            else -> {
                dialogMusicBinding.rbMusic1.isChecked = true
                dialogMusicBinding.rbMusic2.isChecked = false
                dialogMusicBinding.rbMusic3.isChecked = false
            }
        }

        // Row clicks store 0 to 2, the same values playMusic reads. These listeners are assigned
        // again each time the dialog opens.
        dialogMusicBinding.llcMusicOne.setOnClickListener {
            ChestPrefs.setInt(this, "selectedMusic", 0)
            if (!isVideoPaused) playMusic()
            dialogMusic.dismiss()
        }
        dialogMusicBinding.llcMusicTwo.setOnClickListener {
            ChestPrefs.setInt(this, "selectedMusic", 1)
            if (!isVideoPaused) playMusic()
            dialogMusic.dismiss()
        }
        dialogMusicBinding.llcMusicThree.setOnClickListener {
            ChestPrefs.setInt(this, "selectedMusic", 2)
            if (!isVideoPaused) playMusic()
            dialogMusic.dismiss()
        }
        dialogMusic.show()
    }

    private fun showDescriptionDialog() {
        ChestApp.sendFirebaseEvent("PlayExercise", "Description_clicked")
        // Fills the reused dialog with the current exercise's text, only when a valid exercise is
        // selected.
        if (exercisePosition != -1 && exercises.isNotEmpty()) {
            dialogDescriptionBinding.actvDescription.text = exercises[exercisePosition].exerciseDescription
            dialogDescriptionBinding.acivClose.setOnClickListener {
                dialogDescription.dismiss()
            }
            dialogDescription.show()
        }
    }

    /**
     * Taps are silently ignored unless the video file exists locally or the network is up. Tapping
     * the current row toggles pause and resume. Tapping another row jumps to it without changing
     * "sessions", and startProgress replaces the old timer once the new video is prepared.
     */
    override fun onExerciseClick(position: Int, currentExercise: ExerciseEntity) {
        ChestApp.sendFirebaseEvent("PlayExercise", "Exercise_clicked")
        val videoFile = File("${directory.absolutePath}/${currentExercise.exerciseTitle}.mp4")
        if (videoFile.exists() || Util.isNetworkAvailable(this)) {
            if (exercisePosition == position && isPaused.not()) {
                pauseVideo()
            } else if (exercisePosition == position) {
                resumeVideo()
            } else {
                exercisePosition = position
                playVideo()
            }
        }
    }

    /**
     * addToHistory runs first, while videoTime still holds the seconds played. Progress is then
     * zeroed and the white overlay shown, so the current exercise's elapsed time is not kept
     * across a pause of the activity.
     */
    override fun onPause() {
        addToHistory()
        super.onPause()
        binding.llcWhiteScreen.visibility = View.VISIBLE
        binding.sbProgress.setMax(0)
        binding.sbProgress.progress = 0
        progress = 0
        minutes = 0
        seconds = 0
        timeRemaining = 0
        endTime = 0
        cancelCountdown()
        pauseVideo()
    }

    /**
     * Stops the video and the timer, and releases the music player, before the views go away.
     */
    override fun onDestroy() {
        ChestApp.sendFirebaseEvent("PlayExercise", "OnDestroy")
        binding.vvExercise.stopPlayback()
        cancelCountdown()

        if (mediaPlayer != null) {
            mediaPlayer!!.release()
        }
        if (this::dialogMusic.isInitialized) dialogMusic.dismiss()
        if (this::dialogDescription.isInitialized) dialogDescription.dismiss()
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    /**
     * Writes only when time was played. On IO it reads today's history rows and adds videoTime to
     * each row's stored time. It recomputes calories from the new total, for example 150 s gives
     * 32.5, rounded to 33, and stores the current session count. If today has no row, nothing is
     * written and the seconds stay in videoTime.
     */
    private fun addToHistory() {
        if (videoTime != 0) {
            applicationScope.launch(Dispatchers.IO) {
                val historyList = viewModel.getHistory(dateString)
                historyList.forEach {
                    val time = videoTime + it.exerciseTime
                    // Calories estimated at 13 per minute of exercise
                    val calories = ((time * 13 / 60F).roundToInt())
                    viewModel.updateHistory(
                        HistoryEntity(
                            date = dateString,
                            exerciseTime = time,
                            calories = calories,
                            sessions = session,
                            id = it.id
                        )
                    )
                    videoTime = 0
                }
            }
        }
    }

    /**
     * Safe to call repeatedly, since cancelling a CountDownTimer that has already stopped has no
     * effect. The field keeps the reference until countdown assigns a new timer.
     */
    private fun cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

}
