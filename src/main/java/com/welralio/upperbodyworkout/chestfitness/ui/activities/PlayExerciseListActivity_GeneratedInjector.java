/*
 * Declares the method a component uses to inject a PlayExerciseListActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface PlayExerciseListActivity_GeneratedInjector {
  void injectPlayExerciseListActivity(PlayExerciseListActivity playExerciseListActivity);
}
