/*
 * Declares the method a component uses to inject a ReminderActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface ReminderActivity_GeneratedInjector {
  void injectReminderActivity(ReminderActivity reminderActivity);
}
