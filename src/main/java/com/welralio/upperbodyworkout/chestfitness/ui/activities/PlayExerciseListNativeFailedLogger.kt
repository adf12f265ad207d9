/*
 * Logs a PlayExerciseList Native_failed event when a native ad fails; the given error code is not
 * sent.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp

object PlayExerciseListNativeFailedLogger : (String) -> Unit {
    override fun invoke(errorCode: String) {
        ChestApp.sendFirebaseEvent("PlayExerciseList","Native_failed")
    }

}
