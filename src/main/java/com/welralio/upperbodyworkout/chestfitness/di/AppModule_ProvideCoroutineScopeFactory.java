package com.welralio.upperbodyworkout.chestfitness.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Written by hand: dagger-compiler writes no factories for AppModule, a Kotlin object compiled
 * before the javac pass, but the component it generates calls this one.
 */
public final class AppModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static AppModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCoroutineScopeFactory INSTANCE =
        new AppModule_ProvideCoroutineScopeFactory();
  }
}
