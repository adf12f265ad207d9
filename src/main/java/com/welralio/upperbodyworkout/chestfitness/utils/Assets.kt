/*
 * Stores exercise data from the view model in local storage and downloads each exercise's video
 * into app-private files. Building Assets registers two observers on the view model's LiveData,
 * with the activity as lifecycle owner, so the activity must implement LifecycleOwner.
 * downloadExercises resets local state and calls the view model's getExerciseList. When the
 * fetched list arrives, each exercise and its days are inserted and a video download starts. Each
 * finished download rewrites that exercise's row with its local path, and once every exercise in
 * the list is done, the "isCompleted" flag is set in ChestPrefs.
 */
package com.welralio.upperbodyworkout.chestfitness.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.welralio.upperbodyworkout.chestfitness.retrofit.Exercise
import com.welralio.upperbodyworkout.chestfitness.room.DayEntity
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseEntity
import com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Priority
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Assets(
    private val activity: Activity,
    private val applicationScope: CoroutineScope,
    internal val viewModel: ChestViewModel
) {
    /**
     * Shared by every download in flight: any completion resets it to 0, and failures of different
     * exercises add to the same count.
     */
    internal var retryCount = 0
    /**
     * Holds the exercises whose download finished; its size is compared with the list passed to
     * downloadVideo to tell when all are done.
     */
    internal val downloadedExerciseList = ArrayList<Exercise>()
    /**
     * All videos are saved here as "<exerciseTitle>.mp4", and isInsideDirectory checks candidate
     * paths against this folder.
     */
    internal var directory: File = File(activity.filesDir, "Chest Workout/Exercises")

    init {
        // The cast throws if the activity is not a LifecycleOwner. The loop runs on IO, but each
        // insert is switched to Main and awaited, so rows go in one at a time, in list order, with
        // the local path empty and both flags 0. No video download is started from this observer.
        viewModel.programExercises.observe(activity as LifecycleOwner) {
            if (it.isNotEmpty()) {
                applicationScope.launch(Dispatchers.IO) {
                    for (exercise in it) {
                        withContext(Dispatchers.Main) {
                            viewModel.insertExercise(
                                ExerciseEntity(
                                    exercise.exerciseDescription,
                                    exercise.exerciseDuration,
                                    exercise.exerciseId,
                                    exercise.exerciseTitle,
                                    exercise.videoUrlPath,
                                    "",
                                    0,
                                    0
                                )
                            )
                        }
                        for (day in exercise.days) {
                            withContext(Dispatchers.Main) {
                                viewModel.insertDay(
                                    DayEntity(
                                        day.categoryId,
                                        day.createdAt,
                                        day.exerciseId,
                                        day.exRelationId,
                                        day.fromDay,
                                        day.tillDay,
                                        day.updatedAt
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The observer runs on the main thread and calls the inserts directly. Unlike the
        // programExercises observer, it also starts a download for every exercise.
        viewModel.getFetchedExerciseList().observe(activity as LifecycleOwner) {
            if (it.isNotEmpty()) {
                for (exercise in it) {
                    viewModel.insertExercise(
                        ExerciseEntity(
                            exercise.exerciseDescription,
                            exercise.exerciseDuration,
                            exercise.exerciseId,
                            exercise.exerciseTitle,
                            exercise.videoUrlPath,
                            "",
                            0,
                            0
                        )
                    )
                    for (day in exercise.days) {
                        viewModel.insertDay(
                            DayEntity(
                                day.categoryId,
                                day.createdAt,
                                day.exerciseId,
                                day.exRelationId,
                                day.fromDay,
                                day.tillDay,
                                day.updatedAt
                            )
                        )
                    }
                    // The whole list is passed so completions can be counted against its size. For
                    // a list of 5 exercises, "isCompleted" is set on the fifth completion.
                    downloadVideo(activity, viewModel, exercise, it)
                }
            }
        }
    }

    fun downloadExercises() {
        if (directory.exists()) {
            directory.delete()
        }
        // Clearing restarts the completion count from zero before the new list arrives, so
        // completions from an earlier run cannot satisfy the size check.
        downloadedExerciseList.clear()
        viewModel.getExerciseList()

    }

    internal fun downloadVideo(
        activity: Activity,
        viewModel: ChestViewModel,
        exercise: Exercise,
        chestExerciseList: List<Exercise>
    ) {
        // A title such as "../x" resolves outside the directory, so the exercise is skipped with a
        // log and never added to downloadedExerciseList.
        if (!isInsideDirectory(File(directory, exercise.exerciseTitle + ".mp4"))) {
            Log.e("Testing123", "downloadVideo: invalid file name -> ${exercise.exerciseTitle}")
            return
        }
        applicationScope.launch(Dispatchers.IO) {
            // Both timeouts are 300000 ms, which is five minutes each.
            PRDownloader
                .download(
                    exercise.videoUrlPath,
                    directory.absolutePath,
                    exercise.exerciseTitle + ".mp4"
                )
                .setConnectTimeout(300000)
                .setReadTimeout(300000)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        retryCount = 0
                        Log.e("Testing123", "onDownloadComplete: DownloadCompleted -> ${exercise.exerciseTitle}")
                        // Rewrites the exercise with the same data, plus the full local file path
                        // and flag 1 where the first insert wrote an empty path and 0.
                        viewModel.insertExercise(
                            ExerciseEntity(
                                exercise.exerciseDescription,
                                exercise.exerciseDuration,
                                exercise.exerciseId,
                                exercise.exerciseTitle,
                                exercise.videoUrlPath,
                                directory.absolutePath + "/" +exercise.exerciseTitle + ".mp4",
                                1,
                                0
                            )
                        )
                        downloadedExerciseList.add(exercise)
                        Log.e("Testing123", "onDownloadComplete: DownloadListSize: ${downloadedExerciseList.size} <::> ExerciseListSize: ${chestExerciseList.size}")
                        // all exercises downloaded
                        if (downloadedExerciseList.size == chestExerciseList.size) {
                            ChestPrefs.setBoolean(activity, "isCompleted", true)
                        }
                    }

                    override fun onError(error: Error?) {
                        // retry while the network is up, at most 21 times in a row
                        if (retryCount <= 20 && isNetworkAvailable(activity.applicationContext)) {
                            retryCount += 1
                            Log.e(
                                "Testing123",
                                "Retrying onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                            )
                            // A retry calls downloadVideo again from the start, so the path check
                            // runs and a new coroutine is launched each time. With retryCount
                            // starting at 0, retries happen at counts 0 through 20, which is 21
                            // attempts. The next error, at count 21, logs the failure and stops.
                            downloadVideo(activity,viewModel,exercise,chestExerciseList)
                        } else {
                            Log.e(
                                "Testing123",
                                "Failed onError: $error\n${error?.serverErrorMessage}\n${error?.connectionException}\n${error?.isServerError}\n${error?.responseCode}"
                            )
                        }


                    }

                })
        }

    }

    /**
     * canonicalPath resolves ".." and symbolic links before comparing. Appending the separator
     * means a sibling folder such as "Exercises2" does not pass as being inside "Exercises", and
     * the directory itself does not pass either.
     */
    private fun isInsideDirectory(file: File): Boolean {
        val basePath = directory.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    /**
     * Returns false when there is no active network (activeNetworkInfo is null) or when it does
     * not report itself as connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
