/*
 * Registers ChestViewModel with Hilt through two Dagger modules: BindsModule puts the view model
 * into a map keyed by its fully qualified class name, and KeyModule adds that same name to a key
 * set.
 */
package com.welralio.upperbodyworkout.chestfitness.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChestViewModel_HiltModules {
  private ChestViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string matches the StringKey on binds, so the key set and the map name the same
      // entry.
      return "com.welralio.upperbodyworkout.chestfitness.viewmodel.ChestViewModel";
    }
  }
}
