/*
 * Declares the method a component uses to inject a ChestApp instance.
 */
package com.welralio.upperbodyworkout.chestfitness.utils;

public interface ChestApp_GeneratedInjector {
  void injectChestApp(ChestApp chestApp);
}
