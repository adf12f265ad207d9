package com.welralio.upperbodyworkout.chestfitness.di;

import android.app.Application;

import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand: dagger-compiler writes no factories for AppModule, a Kotlin object compiled
 * before the javac pass, but the component it generates calls this one.
 */
public final class AppModule_ProvideExerciseDatabaseFactory implements Factory<ExerciseDatabase> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideExerciseDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExerciseDatabase get() {
    return provideExerciseDatabase(applicationProvider.get());
  }

  public static AppModule_ProvideExerciseDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideExerciseDatabaseFactory(applicationProvider);
  }

  public static ExerciseDatabase provideExerciseDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideExerciseDatabase(application));
  }
}
