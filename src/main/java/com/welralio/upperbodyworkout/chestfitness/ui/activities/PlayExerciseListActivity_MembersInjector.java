/*
 * Assigns the applicationScope field of a PlayExerciseListActivity, using a CoroutineScope drawn
 * from the provider this injector keeps.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PlayExerciseListActivity_MembersInjector implements MembersInjector<PlayExerciseListActivity> {

  /**
   * Stored, not resolved, at construction; the scope is fetched when injectMembers runs, so
   * creating the injector does not need the scope to exist yet.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public PlayExerciseListActivity_MembersInjector(
      Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<PlayExerciseListActivity> create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new PlayExerciseListActivity_MembersInjector(applicationScopeProvider);
  }

  @Override
  public void injectMembers(PlayExerciseListActivity instance) {
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static void injectApplicationScope(PlayExerciseListActivity instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

}
