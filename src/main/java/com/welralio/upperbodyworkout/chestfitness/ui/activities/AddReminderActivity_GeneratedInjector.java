/*
 * Declares the method a component uses to inject an AddReminderActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface AddReminderActivity_GeneratedInjector {
  void injectAddReminderActivity(AddReminderActivity addReminderActivity);
}
