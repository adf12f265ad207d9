/*
 * Supplies a MainActivity with its applicationScope: create or the constructor stores a
 * CoroutineScope provider, and injectMembers reads one scope from it and writes it to the field.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

  private final Provider<CoroutineScope> applicationScopeProvider;

  public MainActivity_MembersInjector(Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new MainActivity_MembersInjector(applicationScopeProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The activity must already exist, and its applicationScope field gets nothing from this class
    // until this call happens.
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static void injectApplicationScope(MainActivity instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

}
