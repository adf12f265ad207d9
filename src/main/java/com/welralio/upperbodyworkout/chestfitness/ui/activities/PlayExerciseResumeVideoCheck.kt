/*
 * Pauses the video while an ad is showing; with no ad, plays only if exercises is non-empty.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp

internal fun PlayExerciseActivity.checkVideoOnResume() {
    if (ChestApp.isShowingAd) {
        pauseVideo()
    } else if (exercises.isNotEmpty()) {
        playVideo()
    }
}
