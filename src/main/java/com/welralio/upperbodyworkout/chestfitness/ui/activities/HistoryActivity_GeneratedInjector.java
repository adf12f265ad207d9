/*
 * Declares the method a component uses to inject a HistoryActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
