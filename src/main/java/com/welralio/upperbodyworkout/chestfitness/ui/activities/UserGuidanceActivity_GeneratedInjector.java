/*
 * Declares the method a component uses to inject a UserGuidanceActivity.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

public interface UserGuidanceActivity_GeneratedInjector {
  void injectUserGuidanceActivity(UserGuidanceActivity userGuidanceActivity);
}
