/*
 * Declares the method a component uses to inject an IntroActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
