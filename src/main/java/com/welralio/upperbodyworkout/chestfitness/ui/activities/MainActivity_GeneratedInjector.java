/*
 * Declares the method a component uses to inject a MainActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
