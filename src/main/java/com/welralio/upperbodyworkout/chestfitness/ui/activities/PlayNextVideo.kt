/*
 * Suspending wrapper that moves the activity to its next video by calling nextVideo.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

suspend fun playNextVideo(activity: PlayExerciseListActivity) {
    activity.nextVideo()
}
