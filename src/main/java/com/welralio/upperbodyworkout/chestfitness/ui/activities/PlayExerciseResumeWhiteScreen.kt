/*
 * Hides the activity's white overlay through its binding, setting it GONE.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import androidx.core.view.isVisible

internal fun PlayExerciseActivity.hideWhiteScreenOnResume() {
    binding.llcWhiteScreen.isVisible = false
}
