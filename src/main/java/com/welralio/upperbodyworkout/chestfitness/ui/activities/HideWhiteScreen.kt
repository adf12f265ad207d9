/*
 * Hides the activity's white overlay at once, removing it from the layout.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities

import android.view.View

fun hideWhiteScreen(activity: PlayExerciseListActivity) {
    activity.binding.llcWhiteScreen.visibility = View.GONE
}
