/*
 * On resume, pauses the video while the app-wide ad flag is set and plays it otherwise, but only
 * once an exercise is current.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp

fun updateVideoOnResume(activity: PlayExerciseListActivity) {
    if (activity.exercises.isNotEmpty() && activity.currentExercise != null && activity.exercisePosition != -1) {
        if (ChestApp.isShowingAd) {
            activity.pauseVideo()
        } else {
            activity.playVideo()
        }
    }
}
