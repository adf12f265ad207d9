/*
 * Completes a UserGuidanceActivity's setup by writing a CoroutineScope into its applicationScope
 * field; the scope comes from the stored provider when injectMembers is called, and the static
 * setter does the write.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserGuidanceActivity_MembersInjector implements MembersInjector<UserGuidanceActivity> {

  private final Provider<CoroutineScope> applicationScopeProvider;

  public UserGuidanceActivity_MembersInjector(Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<UserGuidanceActivity> create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new UserGuidanceActivity_MembersInjector(applicationScopeProvider);
  }

  @Override
  public void injectMembers(UserGuidanceActivity instance) {
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  /**
   * Writes straight to the field, which therefore has to be visible from this package;
   * injectMembers and outside callers both go through it.
   */
  public static void injectApplicationScope(UserGuidanceActivity instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

}
