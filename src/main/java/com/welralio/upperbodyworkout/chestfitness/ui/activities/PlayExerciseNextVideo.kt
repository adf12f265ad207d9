/*
 * Suspending entry point that delegates straight to the activity's nextVideo.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

internal suspend fun PlayExerciseActivity.playNextVideo() {
    nextVideo()
}
