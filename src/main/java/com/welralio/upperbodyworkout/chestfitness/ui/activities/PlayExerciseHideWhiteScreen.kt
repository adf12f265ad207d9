/*
 * Hides the binding's white overlay layout by setting its visibility to GONE.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import androidx.core.view.isVisible
import com.welralio.upperbodyworkout.chestfitness.databinding.ActivityPlayExerciseBinding

internal fun ActivityPlayExerciseBinding.hideWhiteScreen() {
    llcWhiteScreen.isVisible = false
}
