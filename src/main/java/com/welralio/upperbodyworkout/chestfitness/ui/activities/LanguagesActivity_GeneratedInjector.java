/*
 * Declares the method a component uses to inject a LanguagesActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface LanguagesActivity_GeneratedInjector {
  void injectLanguagesActivity(LanguagesActivity languagesActivity);
}
