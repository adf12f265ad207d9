/*
 * Sets a PlayExerciseActivity's applicationScope from a CoroutineScope provider: the factory
 * method and constructor keep the provider, injectMembers resolves it, and the static helper
 * performs the assignment.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PlayExerciseActivity_MembersInjector implements MembersInjector<PlayExerciseActivity> {

  private final Provider<CoroutineScope> applicationScopeProvider;

  public PlayExerciseActivity_MembersInjector(Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<PlayExerciseActivity> create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new PlayExerciseActivity_MembersInjector(applicationScopeProvider);
  }

  @Override
  public void injectMembers(PlayExerciseActivity instance) {
    // Each call resolves the provider again rather than caching a scope in this injector, so
    // reinjection may get a new instance if the binding is unscoped.
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static void injectApplicationScope(PlayExerciseActivity instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

}
