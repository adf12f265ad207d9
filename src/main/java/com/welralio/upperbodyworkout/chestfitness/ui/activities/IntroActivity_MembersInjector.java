/*
 * Injects an IntroActivity by assigning a CoroutineScope, taken from the stored provider at
 * injection time, to its applicationScope field.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {

  private final Provider<CoroutineScope> applicationScopeProvider;

  public IntroActivity_MembersInjector(Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new IntroActivity_MembersInjector(applicationScopeProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  /**
   * Static, so a caller already holding a scope can set the field without going through a
   * provider; a null scope is stored as given.
   */
  public static void injectApplicationScope(IntroActivity instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

}
