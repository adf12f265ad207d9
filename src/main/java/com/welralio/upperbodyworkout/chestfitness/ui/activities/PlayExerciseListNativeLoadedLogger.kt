/*
 * Singleton callback run with a loaded native ad; it logs a PlayExerciseList Native_loaded event
 * and does not keep the ad.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.google.android.gms.ads.nativead.NativeAd

object PlayExerciseListNativeLoadedLogger : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        ChestApp.sendFirebaseEvent("PlayExerciseList","Native_loaded")
    }

}
