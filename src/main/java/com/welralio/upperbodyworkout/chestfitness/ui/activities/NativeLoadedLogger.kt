/*
 * Singleton function object passed where a native-ad load callback is expected; each call reports
 * a load event to analytics.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.utils.ChestApp
import com.google.android.gms.ads.nativead.NativeAd

// Колбэк загрузки Native рекламы
object NativeLoadedLogger : (NativeAd) -> Unit {
    /**
     * Each loaded ad sends one event.
     */
    override fun invoke(ad: NativeAd) {
        // Отправляем метку
        ChestApp.sendFirebaseEvent("PlayExercise", "Native_loaded")
    }
}
