/*
 * Waits 400 ms without blocking, then hides the white overlay on the main dispatcher.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityPlayExerciseBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ActivityPlayExerciseBinding.hideWhiteScreenDelayed() {
    delay(400)
    // Views must only be changed on the main thread.
    withContext(Dispatchers.Main) {
        hideWhiteScreen()
    }
}
