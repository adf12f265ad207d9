package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Runs when a native ad loads. The ad object is not used; the load is only logged.
 */
object PlayExerciseListActivityLoadAds1 : (NativeAd) -> Unit {
    override fun invoke(it: NativeAd) {
        ChestApp.sendFirebaseEvent("PlayExerciseList","Native_loaded")
    }

}
