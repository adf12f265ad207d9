/*
 * Reacts to a failed native ad load by sending a PlayExercise Native_failed Firebase event; the
 * error code is ignored.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp

internal object PlayExerciseLoadAdsFailedHandler : (String) -> Unit {
    override fun invoke(errorCode: String) {
        ChestApp.sendFirebaseEvent("PlayExercise", "Native_failed")
    }
}
