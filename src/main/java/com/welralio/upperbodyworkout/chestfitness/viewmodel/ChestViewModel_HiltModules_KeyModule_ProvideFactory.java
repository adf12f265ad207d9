/*
 * Exposes the ChestViewModel key string as a Factory: get and the static provide both return
 * KeyModule.provide() after a non-null check, and create returns one shared instance.
 */
package com.welralio.upperbodyworkout.chestfitness.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization builds INSTANCE once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final ChestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
