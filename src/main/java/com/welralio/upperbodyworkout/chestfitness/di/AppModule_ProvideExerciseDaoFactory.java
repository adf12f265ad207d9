package com.welralio.upperbodyworkout.chestfitness.di;

import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDao;
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand: dagger-compiler writes no factories for AppModule, a Kotlin object compiled
 * before the javac pass, but the component it generates calls this one.
 */
public final class AppModule_ProvideExerciseDaoFactory implements Factory<ExerciseDao> {
  private final Provider<ExerciseDatabase> dbProvider;

  public AppModule_ProvideExerciseDaoFactory(Provider<ExerciseDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ExerciseDao get() {
    return provideExerciseDao(dbProvider.get());
  }

  public static AppModule_ProvideExerciseDaoFactory create(Provider<ExerciseDatabase> dbProvider) {
    return new AppModule_ProvideExerciseDaoFactory(dbProvider);
  }

  public static ExerciseDao provideExerciseDao(ExerciseDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExerciseDao(db));
  }
}
