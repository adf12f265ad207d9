/*
 * Plays a list of exercise videos one after another, keeping a countdown timer, a seek bar,
 * background music and a per-day history in step with the video. The list arrives through the
 * observed Util.exerciseListPlayable LiveData, which finds the exercise passed in the intent and
 * calls playVideo. playVideo picks a stored path, a local file or a remote URL, and once the
 * VideoView is prepared, startProgress starts the video, music and countdown. The CountDownTimer
 * ticks each second to advance the shared progress field and seek bar, and its onFinish either
 * moves on through nextVideo or leaves after the last exercise. Pausing, seeking and navigation
 * all share exercisePosition, progress, isPaused and isVideoPaused, so each path resets them and
 * cancels the running timer before a new countdown begins. On pause the seconds watched are added
 * to today's history record with an estimated calorie count.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.adapters.AdapterExercise
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityPlayExerciseListBinding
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
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own click, seek bar and exercise-row listener, so the handlers below work
 * out which view or row raised each event before acting.
 */
@AndroidEntryPoint
class PlayExerciseListActivity : Hilt_PlayExerciseListActivity(), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, AdapterExercise.OnExerciseClickListener {
    private var adView: AdView? = null
    lateinit var binding: ActivityPlayExerciseListBinding
    private lateinit var dialogMusicBinding: LayoutMusicBinding
    /**
     * Folder under the app's private files directory where each exercise video is looked for as
     * "<exerciseTitle>.mp4".
     */
    lateinit var directory: File
    /**
     * Drives the play/pause icon and decides whether a music change restarts playback; pauseVideo
     * and startProgress set it together with isPaused.
     */
    private var isVideoPaused = false
    /**
     * Obtained from ViewModelProvider in initVars, so it must not be touched before initVars runs.
     */
    private lateinit var viewModel: ChestViewModel
    /**
     * Read from the intent in initVars and used only to locate the starting row with indexOf,
     * which relies on ExerciseEntity's equals and gives -1 when the entity is absent.
     */
    lateinit var currentExercise: ExerciseEntity
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds the current countdown was started with, that is finishTime minus startingTime.
     */
    private var endTime = 0
    private var dialogDescription: Dialog? = null
    private lateinit var dialogDescriptionBinding: LayoutDescriptionBinding
    /**
     * Index into exercises shared by every navigation path; it starts at 0 and is replaced once
     * the exercise list is observed.
     */
    var exercisePosition = 0
    private var minutes = 0
    /**
     * Seconds elapsed in the current exercise; each timer tick adds one, and a user drag on the
     * seek bar sets it directly.
     */
    private var progress: Long = 0
    private var seconds = 0
    private var mediaPlayer: MediaPlayer? = null
    private var dialogMusic: Dialog? = null
    private var timeRemaining = 0
    /**
     * Read by the timer's onTick, which cancels itself on the first tick that finds this set;
     * resumeCounter clears it and then builds a new timer.
     */
    private var isPaused = false
    val exercises = ArrayList<ExerciseEntity>()
    private val date = getCurrentDateTime()
    /**
     * Built once when the activity is constructed, as year/month/day without zero padding, so
     * history reads and writes keep using that day for the whole life of the activity.
     */
    private val dateString = date.toString("yyyy/M/d")
    /**
     * Today's history exercise rows, replaced on each emission of the observer in initVars;
     * addExerciseToHistory checks titles against it to keep one row per exercise per day.
     */
    private val historyExercises = ArrayList<HistoryExerciseEntity>()
    private val filteredHistoryExercises = HashSet<HistoryExerciseEntity>()
    /**
     * Seconds played since the last write to history, across all exercises; each timer tick raises
     * it and addToHistory zeroes it after writing.
     */
    private var videoTime = 0
    private var isFromHistory = false
    /**
     * Copy of the "sessions" preference; it is written back on each increment and also stored in
     * the HistoryEntity saved by addToHistory.
     */
    private var session = 0

    @Inject
    lateinit var applicationScope: CoroutineScope

    private lateinit var adapter: AdapterExercise

    private fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    /**
     * Builds a fresh SimpleDateFormat on each call and uses the device's default locale unless
     * another is passed.
     */
    private fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        return SimpleDateFormat(format, locale).format(this)
    }

    /**
     * The order matters: loadAds needs the inflated binding, and setupViews attaches the adapter
     * and reads isFromHistory, both of which initVars sets up first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayExerciseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAds()
        initVars()
        setupViews()
        setupListeners()
    }

    /**
     * Waits 200 ms on the IO dispatcher so the main thread is not held, then calls the helper back
     * on the main thread.
     */
    override fun onStart() {
        super.onStart()
        applicationScope.launch(Dispatchers.IO) {
            delay(200)
            withContext(Dispatchers.Main) { updateVideoOnStart(this@PlayExerciseListActivity) }
        }

    }

    /**
     * Uses the same 200 ms delay and main-thread hop as onStart, calling the resume helper
     * instead.
     */
    override fun onResume() {
        super.onResume()
        applicationScope.launch(Dispatchers.IO) {
            delay(200)
            withContext(Dispatchers.Main) { updateVideoOnResume(this@PlayExerciseListActivity) }
        }
    }

    private fun loadAds() {
        // The native ad is requested only for users without the "isPremiumUser" flag; setupViews
        // hides the ad container using the same flag.
        if (!ChestPrefs.getBoolean(this, "isPremiumUser", false)) {
            ChestApp.sendFirebaseEvent("PlayExerciseList", "Native_loading")
            loadAndPopulateNativeAd(
                this,
                binding.flNativePlayExerciseList,
                getString(R.string.small_native_ad_id),
                com.selrizo.ads.R.layout.native_small_template_categoryg,
                PlayExerciseListNativeLoadedLogger,
                PlayExerciseListNativeFailedLogger
            )
        }
    }

    /**
     * Each launch raises the stored "sessions" count by one.
     */
    private fun initVars() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "OnCreate")
        Util.showAppOpenAd = false
        Util.resetRetryCount()
        isFromHistory = intent.getBooleanExtra("isFromHistory", false)
        session = ChestPrefs.getInt(this, "sessions", 0)
        session += 1
        ChestPrefs.setInt(this, "sessions", session)
        // The intent must carry a "currentExercise" parcelable; the !! throws a
        // NullPointerException when it is missing.
        currentExercise = intent.getParcelableExtra("currentExercise")!!

        directory = File(filesDir, "Chest Workout/Exercises")
        // The adapter is built with position 0 because the list has not arrived yet; the list
        // observer moves the playing marker later.
        adapter = AdapterExercise(this, exercisePosition, true)
        viewModel = ViewModelProvider(this)[ChestViewModel::class.java]
        // Each emission refills both collections from scratch, so they always mirror the latest
        // rows stored for dateString.
        viewModel.getHistoryExercises(dateString).observe(this) { list ->
            filteredHistoryExercises.clear()
            historyExercises.clear()
            for (i in list.indices) {
                filteredHistoryExercises.add(list[i])
            }
            historyExercises.addAll(list)
        }
        // Each emission replaces the whole list, resets the seek bar and starts playing again from
        // the exercise given in the intent, because currentExercise itself is never reassigned;
        // videos not yet stored locally are then handed to the download helper on the IO
        // dispatcher.
        Util.exerciseListPlayable.observe(this) { list ->
            exercises.clear()
            exercises.addAll(list)
            binding.rvExerciseList.layoutManager = LinearLayoutManager(this)
            adapter.submitList(exercises)
            binding.sbProgress.max = 0
            binding.sbProgress.progress = 0
            exercisePosition = exercises.indexOf(currentExercise)
            adapter.updatePlaying(exercisePosition, true)
            // An empty list leaves the player idle, but the download helper is still launched.
            if (exercises.isNotEmpty()) playVideo()
            applicationScope.launch(Dispatchers.IO) { downloadMissingVideos(this@PlayExerciseListActivity) }
        }
        dialogMusicBinding = LayoutMusicBinding.inflate(layoutInflater)
        // Both dialogs are built once here and reused on every open; the transparent window
        // background lets the inflated layout's own background show.
        dialogMusic =
            MaterialAlertDialogBuilder(this).setView(dialogMusicBinding.root).setCancelable(true)
                .create()
        dialogMusic!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogDescriptionBinding = LayoutDescriptionBinding.inflate(layoutInflater)
        dialogDescription =
            MaterialAlertDialogBuilder(this).setView(dialogDescriptionBinding.root)
                .setCancelable(true).create()
        dialogDescription!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setupViews() {
        Util.setStatusBarColor(window, ContextCompat.getColor(this, R.color.nav_text), false)
        binding.clNativeAdPlayExerciseList.visibility =
            if (ChestPrefs.getBoolean(this, "isPremiumUser", false)) View.GONE else View.VISIBLE
        Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_music).into(binding.acivMusic)
        // The favourite toggle is hidden when the screen is opened from history.
        binding.acivFavorite.visibility = if (!isFromHistory) View.VISIBLE else View.GONE
        Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_favorite_empty)
            .into(binding.acivFavorite)
        Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_description)
            .into(binding.acivDescription)
        Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_previous).into(binding.acivPrevious)
        Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_next).into(binding.acivNext)
        Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_back_play_exercise).into(binding.acivBack)
        binding.rvExerciseList.setHasFixedSize(true)
        binding.rvExerciseList.layoutManager = LinearLayoutManager(this)
        binding.rvExerciseList.adapter = adapter
        // The mute icon reflects the stored "isMute" preference, which playMusic also reads to set
        // the volume.
        if (ChestPrefs.getBoolean(this, "isMute", false))
            Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_mute).into(binding.acivMuteUnMute)
        else Glide.with(this).asBitmap().transition(BitmapTransitionOptions.withCrossFade()).load(R.drawable.ic_un_mute).into(binding.acivMuteUnMute)
    }

    /**
     * startProgress calls this again each time a video is prepared; setting a listener again
     * replaces it with the same one.
     */
    private fun setupListeners() {
        adapter.setOnExerciseClickListener(this)
        binding.acivBack.setOnClickListener(this)
        binding.acivMuteUnMute.setOnClickListener(this)
        binding.acivMusic.setOnClickListener(this)
        binding.acivDescription.setOnClickListener(this)
        binding.acivFavorite.setOnClickListener(this)
        binding.sbProgress.setOnSeekBarChangeListener(this)
        binding.acivPrevious.setOnClickListener(this)
        binding.acivPlayPause.setOnClickListener(this)
        binding.acivNext.setOnClickListener(this)
    }

    // ===================== */
    //        Handlers       *
    // ===================== */

    override fun onClick(view: View?) {
        // Views are matched by identity; nextVideo is a suspend function, so it is launched in a
        // coroutine and switches to the main thread itself.
        when {
            view === binding.acivBack -> {
                ChestApp.sendFirebaseEvent("PlayExerciseList", "Back_clicked")
                onBackPressed()
            }

            view === binding.acivMuteUnMute -> {
                muteUnMute()
            }

            view === binding.acivMusic -> {
                showMusicDialog()
            }

            view === binding.acivDescription -> {
                showDescriptionDialog()
            }

            view === binding.acivFavorite -> {
                updateFavorite()
            }

            view === binding.acivPrevious -> {
                previousVideo()
            }

            view === binding.acivPlayPause -> {
                playPause()
            }

            view === binding.acivNext -> {
                applicationScope.launch(Dispatchers.IO) { nextVideo() }
            }
        }
    }

    /**
     * Only user drags act here; updates made by the timer pass fromUser false and so do not loop
     * back. For example, dragging to 75 shows "01:15", restarts the countdown with duration minus
     * 75 seconds left, and seeks the video to 75000 ms.
     */
    override fun onProgressChanged(seekBar: SeekBar?, seekBarProgress: Int, fromUser: Boolean) {
        val totalSeconds = seekBarProgress.toLong()
        if (fromUser) {
            progress = totalSeconds
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            binding.actvStartTime.text = String.format("%02d:%02d", minutes, seconds)
            countdown(progress.toInt(), exercises[exercisePosition].exerciseDuration)
            binding.vvExercise.seekTo(progress.toInt() * 1000)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (progress.toInt() == 30) {
            progress = 0
            binding.sbProgress.progress = progress.toInt()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    private fun updateFavorite() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Favorite_clicked")
        if (!exercises.isEmpty()) {
            exercises[exercisePosition].isFavorite = 0
            if (exercises[exercisePosition].isFavorite == 1) Glide.with(this)
                .asBitmap()
                .load(R.drawable.ic_favorite_fill)
                .into(binding.acivFavorite) else Glide.with(this)
                .asBitmap()
                .load(R.drawable.ic_favorite_empty)
                .into(binding.acivFavorite)
            viewModel.updateExercise(exercises[exercisePosition])
            if (!isFromHistory && exercises[exercisePosition].isFavorite == 0) {
                // After removal the same index points at the following exercise; if the removed
                // row was last, the position steps back one to stay in range, and an emptied list
                // leaves the screen.
                exercises.removeAt(exercisePosition)
                adapter.notifyItemRemoved(exercisePosition)
                if (exercises.isEmpty()) onBackPressed()
                else if (exercisePosition < exercises.size) playVideo()
                else {
                    exercisePosition--
                    playVideo()
                }
            }
        }
    }

    private fun previousVideo() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Previous_clicked")
        // Moves back only when the position is inside the list and not the first row; otherwise a
        // toast is shown.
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
            // The old timer is cancelled before the index changes so it cannot keep ticking into
            // the new exercise; the seek bar stays at max 0 until the new video is prepared.
            cancelCountdown()
            exercisePosition--
            playVideo()
        } else Toast.makeText(this@PlayExerciseListActivity, R.string.no_previous_video, Toast.LENGTH_SHORT).show()
    }

    private fun playPause() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Play_pause_clicked")
        if (isVideoPaused) resumeVideo()
        else pauseVideo()
    }

    /**
     * The countdown picks up from the seek bar's current value, and the white-screen helper runs
     * on the main thread after a 400 ms wait on IO.
     */
    private fun resumeVideo() {
        adapter.updatePlaying(exercisePosition, true)
        isVideoPaused = false
        binding.acivPlayPause.setImageResource(R.drawable.ic_pause)
        binding.vvExercise.start()
        resumeCounter()
        applicationScope.launch(Dispatchers.IO) {
            delay(400)
            withContext(Dispatchers.Main) { hideWhiteScreen(this@PlayExerciseListActivity) }
        }
    }

    /**
     * For example, resuming at 20 seconds of a 45-second exercise starts a new 25-second timer;
     * playMusic starts a fresh player, so the track plays again from its start.
     */
    private fun resumeCounter() {
        if (!exercises.isEmpty()) {
            isPaused = false
            countdown(binding.sbProgress.progress, exercises[exercisePosition].exerciseDuration)
            playMusic()
        }
    }

    /**
     * The timer is not cancelled here; setting isPaused makes it cancel itself on its next tick.
     */
    fun pauseVideo() {
        stopMusic()
        isVideoPaused = true
        binding.acivPlayPause.setImageResource(R.drawable.ic_play)
        binding.vvExercise.pause()
        isPaused = true
        adapter.updatePlaying(exercisePosition, false)
    }

    /**
     * Does nothing while no exercises are loaded. Unmuting restarts music only while the video is
     * playing, and muting stops the current player.
     */
    private fun muteUnMute() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Mute_unMute_clicked")
        if (!exercises.isEmpty()) {
            val isMute = ChestPrefs.getBoolean(this, "isMute", false)
            if (isMute) {
                Glide.with(this).asBitmap().load(R.drawable.ic_un_mute).into(binding.acivMuteUnMute)
                ChestPrefs.setBoolean(this, "isMute", false)
                if (!isVideoPaused) {
                    playMusic()
                }
            } else {
                Glide
                    .with(this)
                    .asBitmap()
                    .load(R.drawable.ic_mute)
                    .into(binding.acivMuteUnMute)
                ChestPrefs.setBoolean(this, "isMute", true)
                stopMusic()
            }
        }
    }

    private fun stopMusic() {
        try {
            // Only a player that is playing is stopped; exceptions from the player's state are
            // printed and then swallowed.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showMusicDialog() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Music_clicked")
        // Stored indices 0, 1 and 2 match the three radio buttons, and any other value checks the
        // first one, which is the same fallback playMusic uses.
        when (ChestPrefs.getInt(this, "selectedMusic", 0)) {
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
        // Listeners are assigned again on each open. Picking a track stores its index and restarts
        // music only when the video is not paused, then closes the dialog.
        dialogMusicBinding.llcMusicOne.setOnClickListener {
            ChestPrefs.setInt(this, "selectedMusic", 0)
            if (!isVideoPaused) {
                playMusic()
            }
            dialogMusic!!.dismiss()
        }
        dialogMusicBinding.llcMusicTwo.setOnClickListener {
            ChestPrefs.setInt(this, "selectedMusic", 1)
            if (!isVideoPaused) {
                playMusic()
            }
            dialogMusic!!.dismiss()
        }
        dialogMusicBinding.llcMusicThree.setOnClickListener {
            ChestPrefs.setInt(this, "selectedMusic", 2)
            if (!isVideoPaused) {
                playMusic()
            }
            dialogMusic!!.dismiss()
        }
        dialogMusic!!.show()
    }

    private fun showDescriptionDialog() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Description_clicked")
        // Shown only when a valid exercise is selected; the close listener is assigned again on
        // each open.
        if (exercisePosition != -1 && !exercises.isEmpty()) {
            dialogDescriptionBinding.actvDescription.text =
                exercises[exercisePosition].exerciseDescription
            dialogDescriptionBinding.acivClose.setOnClickListener { dialogDescription!!.dismiss() }
            dialogDescription!!.show()
        }
    }

    /**
     * Tapping the playing row toggles between pause and resume. Another row switches playback, and
     * the old countdown is replaced only when startProgress runs after the new video is prepared.
     */
    override fun onExerciseClick(position: Int, currentExercise: ExerciseEntity) {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Exercise_clicked")
        if (exercisePosition == position && !isPaused) {
            pauseVideo()
        } else if (exercisePosition == position) resumeVideo()
        else {
            exercisePosition = position
            playVideo()
        }
    }

    /**
     * Does nothing when the position is past the end of the list. Any exception thrown while
     * setting up is logged and swallowed, leaving the buffer view visible.
     */
    fun playVideo() {
        if (exercises.size > exercisePosition) {
            try {
                // The seek bar stays at max 0 and play/pause stays disabled until the prepared
                // listener below runs startProgress.
                binding.sbProgress.max = 0
                binding.sbProgress.progress = 0
                // The description button is hidden when the description is "na" in any letter
                // case, ignoring surrounding spaces.
                binding.acivDescription.visibility = if (!exercises[exercisePosition].exerciseDescription.trim().equals("na", ignoreCase = true)) View.VISIBLE else View.GONE
                binding.videoBuffer.visibility = View.VISIBLE
                binding.acivPlayPause.isEnabled = false
                binding.acivPlayPause.setImageResource(R.drawable.ic_pause)
                val file = File("${directory.absolutePath}/${exercises[exercisePosition].exerciseTitle}.mp4")
                val videoUri: String
                // Stream from the remote URL only when there is no local copy of the video
                val isUriVideo: Boolean
                // Source order: a stored videoPath wins; if none is stored and no local file
                // exists, the remote URL is streamed; otherwise the local file is played. For
                // example, an empty videoPath with no "<title>.mp4" on disk streams videoUrlPath.
                if (exercises[exercisePosition].videoPath.trim() != "") {
                    videoUri = exercises[exercisePosition].videoPath
                    isUriVideo = false
                } else if (!file.exists()) {
                    // The entity is marked as not downloaded, and this state is saved at the
                    // insert below unless the screen was opened from history.
                    exercises[exercisePosition].videoPath = ""
                    exercises[exercisePosition].isDownloadCompleted = 0
                    videoUri = exercises[exercisePosition].videoUrlPath
                    isUriVideo = true
                } else {
                    videoUri = "${directory.absolutePath}/${exercises[exercisePosition].exerciseTitle}.mp4"
                    isUriVideo = false
                }
                if (!isFromHistory) viewModel.insertExercise(exercises[exercisePosition])

                if (isUriVideo) binding.vvExercise.setVideoURI(Uri.parse(videoUri))
                else binding.vvExercise.setVideoPath(videoUri)
                binding.vvExercise.requestFocus()
                // On a playback error the next-video helper is launched, and returning true marks
                // the error as handled, so VideoView does not show its own error dialog.
                binding.vvExercise.setOnErrorListener { _: MediaPlayer, _: Int, _: Int ->
                    applicationScope.launch(Dispatchers.IO) { playNextVideo(this@PlayExerciseListActivity) }
                    true
                }
                // Converts the duration in seconds to minutes and seconds; for example, 95 becomes
                // 1 and 35 and shows as "01:35".
                minutes = exercises[exercisePosition].exerciseDuration % 3600 / 60
                seconds = exercises[exercisePosition].exerciseDuration % 60
                binding.actvTotalTime.text = String.format("%02d:%02d", minutes, seconds)
                binding.vvExercise.setOnPreparedListener { mp: MediaPlayer ->
                    if (exercisePosition != -1 && exercises.size > exercisePosition) {
                        adapter.updatePlaying(exercisePosition, true)
                        binding.rvExerciseList.smoothScrollToPosition(exercisePosition)
                        binding.videoBuffer.visibility = View.GONE
                        if (exercises[exercisePosition].isFavorite == 1) Glide.with(this)
                            .asBitmap()
                            .load(R.drawable.ic_favorite_fill)
                            .into(binding.acivFavorite) else Glide.with(this)
                            .asBitmap()
                            .load(R.drawable.ic_favorite_empty)
                            .into(binding.acivFavorite)
                        if (dialogMusic != null) dialogMusic!!.dismiss()
                        startProgress()
                        // Looping lets a clip shorter than exerciseDuration repeat; the countdown,
                        // not the clip, decides when the exercise ends.
                        mp.isLooping = true
                        applicationScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) { binding.llcWhiteScreen.visibility = View.GONE }
                        }
                        addExerciseToHistory(exercises[exercisePosition])
                        // A streamed video has no local file yet, so only a local one is recorded.
                        if (!isUriVideo) {
                            // Records the local file path and the completed flag, which the
                            // following insert saves.
                            exercises[exercisePosition].videoPath =
                                "${directory.absolutePath}/${exercises[exercisePosition].exerciseTitle}.mp4"
                            exercises[exercisePosition].isDownloadCompleted = 1
                        }
                        if (!isFromHistory) viewModel.insertExercise(exercises[exercisePosition])
                        binding.acivDescription.visibility =
                            if (!exercises[exercisePosition].exerciseDescription.trim().equals("na", ignoreCase = true)) View.VISIBLE else View.GONE
                    }
                }
            } catch (e: Exception) {
                Log.e("Testing123", "playVideo: ${e.message}", e)
            }
        }
    }

    /**
     * Adds at most one history row per exercise title for today, going by historyExercises as last
     * delivered by the observer; nothing is written when the exercise list is empty.
     */
    private fun addExerciseToHistory(currentExercise: ExerciseEntity) {
        var isNew = true
        for (exercise in historyExercises) {
            if (currentExercise.exerciseTitle == exercise.exerciseTitle) isNew = false
        }
        if (!exercises.isEmpty() && isNew) {
            viewModel.insertHistoryExercise(
                HistoryExerciseEntity(
                    dateString, currentExercise.exerciseDescription, currentExercise.exerciseDuration, currentExercise.exerciseId,
                    currentExercise.exerciseTitle, currentExercise.videoUrlPath, currentExercise.videoPath,
                    currentExercise.isDownloadCompleted, currentExercise.isFavorite
                )
            )
        }
    }

    /**
     * The seek bar's max becomes the exercise duration in seconds. Its progress is still 0 from
     * playVideo, so the countdown covers the full duration.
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
        countdown(binding.sbProgress.progress, exercises[exercisePosition].exerciseDuration)
    }

    /**
     * Releases any previous player and creates a new one from the raw track for the stored index,
     * falling back to the first track. Muting plays at volume 0 rather than skipping playback, and
     * MediaPlayer.create can return null, which the safe calls tolerate.
     */
    private fun playMusic() {
        val selectedMusic = ChestPrefs.getInt(this, "selectedMusic", 0)
        mediaPlayer?.release()
        mediaPlayer = when (selectedMusic) {
            0 -> MediaPlayer.create(this, R.raw.music_1)
            1 -> MediaPlayer.create(this, R.raw.music_2)
            2 -> MediaPlayer.create(this, R.raw.music_3)
            else -> MediaPlayer.create(this, R.raw.music_1)
        }
        if (ChestPrefs.getBoolean(this, "isMute", false)) {
            mediaPlayer?.setVolume(0f, 0f)
        } else {
            mediaPlayer?.setVolume(1f, 1f)
        }
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }


    /**
     * Any earlier timer is cancelled first, so only one countdown runs at a time. For example,
     * finishTime 45 and startingTime 10 gives a 35000 ms timer ticking each 1000 ms; if finishTime
     * is not above startingTime, CountDownTimer calls onFinish right away.
     */
    private fun countdown(startingTime: Int, finishTime: Int) {
        try {
            cancelCountdown()
        } catch (e: Exception) {
            Log.e("ERROR", "fn_countdown: ${e.printStackTrace()}")
        }
        endTime = finishTime - startingTime
        countDownTimer = object : CountDownTimer((endTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isPaused) {
                    countDownTimer?.cancel()
                } else {
                    // Each tick adds one second to both the per-exercise progress and the total
                    // videoTime later written to history.
                    videoTime++
                    progress++
                    binding.sbProgress.progress = progress.toInt()
                    // The displayed time counts down from millisUntilFinished; for example, 65000
                    // ms shows "01:05".
                    val seconds = (millisUntilFinished / 1000).toInt() % 60
                    val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
                    binding.actvStartTime.text = String.format("%02d:%02d", minutes, seconds)
                    timeRemaining = seconds
                    if (!isVideoPaused) {
                        binding.acivPlayPause.setImageResource(R.drawable.ic_pause)
                    } else {
                        binding.acivPlayPause.setImageResource(R.drawable.ic_play)
                    }
                }
            }

            // Reaching the end of an exercise counts as a session and then moves on, or leaves the
            // screen after the last one. nextVideo counts the ones it moves on from.
            override fun onFinish() {
                if (exercisePosition >= exercises.size - 1) {
                    session = ChestPrefs.getInt(this@PlayExerciseListActivity, "sessions", 0)
                    session += 1
                    ChestPrefs.setInt(this@PlayExerciseListActivity, "sessions", session)
                }
                checkVideo()
            }
        }.start()
    }

    /**
     * Stops the video and clears all timing state before moving on. The seek bar's min property
     * exists only from API 26, hence the version check. After the last exercise the screen is
     * left, otherwise nextVideo runs, and open dialogs are closed either way.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.sbProgress.min = 0
        }
        binding.sbProgress.progress = 0
        binding.sbProgress.max = 0
        if (exercisePosition >= exercises.size - 1) onBackPressed()
        else applicationScope.launch(Dispatchers.IO) { nextVideo() }
        if (dialogMusic != null) dialogMusic!!.dismiss()
        if (dialogDescription != null) dialogDescription!!.dismiss()
    }

    /**
     * Can be called from any dispatcher because all of its work runs on the main thread. At the
     * last index it only shows a toast; for example, with 5 exercises, position 4 cannot advance.
     */
    suspend fun nextVideo() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "Next_clicked")
        withContext(Dispatchers.Main) {
            if (exercisePosition >= exercises.size - 1) {
                Toast.makeText(this@PlayExerciseListActivity, R.string.no_next_video, Toast.LENGTH_SHORT).show()
            } else {
                session = ChestPrefs.getInt(this@PlayExerciseListActivity, "sessions", 0)
                session += 1
                ChestPrefs.setInt(this@PlayExerciseListActivity, "sessions", session)
                binding.sbProgress.progress = 0
                binding.sbProgress.max = 0
                binding.actvStartTime.text = getString(R.string._00_00)
                progress = 0
                timeRemaining = 0
                endTime = 0
                minutes = 0
                seconds = 0
                cancelCountdown()
                exercisePosition++
                playVideo()
            }
        }
    }

    override fun onPause() {
        // History is written before the timing fields are reset; videoTime is kept apart from
        // progress, so clearing progress here does not lose watched seconds.
        addToHistory()
        super.onPause()
        binding.llcWhiteScreen.visibility = View.VISIBLE
        binding.sbProgress.max = 0
        binding.sbProgress.progress = 0
        progress = 0
        minutes = 0
        seconds = 0
        timeRemaining = 0
        endTime = 0
        cancelCountdown()
        // Leaves the screen paused with an empty seek bar; the countdown is started again only
        // through resumeVideo or a newly prepared video.
        pauseVideo()
    }

    override fun onDestroy() {
        ChestApp.sendFirebaseEvent("PlayExerciseList", "OnDestroy")
        // Dismissing the dialogs before super.onDestroy avoids Android's leaked-window error for
        // dialogs still attached to this activity.
        binding.vvExercise.stopPlayback()
        cancelCountdown()
        mediaPlayer?.release()
        if (dialogMusic != null) dialogMusic!!.dismiss()
        if (dialogDescription != null) dialogDescription!!.dismiss()
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    private fun addToHistory() {
        // Nothing is written when no seconds were played since the last write.
        if (videoTime != 0) {
            applicationScope.launch(Dispatchers.IO) {
                // Reads today's history rows on the IO dispatcher and adds videoTime to each row's
                // exerciseTime. Because videoTime is zeroed inside the loop, only the first row
                // gets the added seconds, and if there are no rows videoTime is kept for a later
                // write.
                val historyList = viewModel.getHistory(dateString)
                for (history in historyList) {
                    val time = history.exerciseTime + videoTime
                    // Roughly 13 calories per minute of exercise
                    val rawCalories = time.toFloat() * 13 / 60
                    // roundToInt rounds half away from zero, so a total of 90 seconds gives 19.5
                    // and is stored as 20 calories.
                    val calories = rawCalories.roundToInt()
                    viewModel.updateHistory(HistoryEntity(dateString, time, calories, session, history.id))
                    videoTime = 0
                }
            }
        }
    }

    /**
     * The timer reference is kept after cancelling; calling cancel on a timer already cancelled or
     * finished has no further effect.
     */
    private fun cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

}
