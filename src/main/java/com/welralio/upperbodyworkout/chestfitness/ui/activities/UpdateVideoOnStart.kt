/*
 * Pauses or plays by the global isShowingAd flag, and does nothing when the list is empty, no
 * exercise is current or the position is -1.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp

fun updateVideoOnStart(activity: PlayExerciseListActivity) {
    if (activity.exercises.isNotEmpty() && activity.currentExercise != null && activity.exercisePosition != -1) {
        if (ChestApp.isShowingAd) {
            activity.pauseVideo()
        } else {
            activity.playVideo()
        }
    }
}
