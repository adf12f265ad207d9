/*
 * Queues a download for each exercise whose video file is not yet in the activity's directory, so
 * files already stored are skipped.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.Util
import java.io.File

fun downloadMissingVideos(activity: PlayExerciseListActivity) {
    for (i in activity.exercises.indices) {
        val videoPath =
            activity.directory.absolutePath + "/" + activity.exercises[i].exerciseTitle + ".mp4"
        val videoFile = File(videoPath)
        // Only the file's existence is checked, not its size or contents.
        if (!videoFile.exists()) {
            Util.downloadVideo(activity, activity.applicationScope, activity.exercises[i], activity.directory.absolutePath)
        }
    }
}
