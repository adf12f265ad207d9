/*
 * Declares the method a component uses to inject a PlayExerciseActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface PlayExerciseActivity_GeneratedInjector {
  void injectPlayExerciseActivity(PlayExerciseActivity playExerciseActivity);
}
