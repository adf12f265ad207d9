package com.welralio.upperbodyworkout.chestfitness.utils;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Supertype of the @HiltAndroidApp ChestApp. No Hilt transform runs in this build, so ChestApp
 * names this class itself. It owns SingletonC, which every activity component is built from.
 */
public abstract class Hilt_ChestApp extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * The component is built on the first generatedComponent() call, not when the app is created.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerChestApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_ChestApp.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects before super.onCreate(), so ChestApp's members are set when its own onCreate body runs.
   */
  @Override
  public void onCreate() {
    ((ChestApp_GeneratedInjector) generatedComponent())
        .injectChestApp(UnsafeCasts.<ChestApp>unsafeCast(this));
    super.onCreate();
  }
}
