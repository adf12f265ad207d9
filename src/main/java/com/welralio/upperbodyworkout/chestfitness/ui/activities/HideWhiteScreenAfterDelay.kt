/*
 * Hides the white overlay after suspending for 400 ms.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.view.View
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityPlayExerciseListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun hideWhiteScreenAfterDelay(binding: ActivityPlayExerciseListBinding) {
    delay(400)
    // The view change is switched to the main dispatcher because views must be updated on the UI
    // thread, whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        binding.llcWhiteScreen.visibility = View.GONE
    }
}
