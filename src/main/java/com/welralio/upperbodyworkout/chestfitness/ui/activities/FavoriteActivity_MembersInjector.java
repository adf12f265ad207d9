/*
 * Fills a FavoriteActivity's applicationScope field: injectMembers pulls a CoroutineScope from the
 * provider held since construction and passes it to the static setter, which assigns the field
 * directly.
 */
package com.welralio.upperbodyworkout.chestfitness.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FavoriteActivity_MembersInjector implements MembersInjector<FavoriteActivity> {

  private final Provider<CoroutineScope> applicationScopeProvider;

  public FavoriteActivity_MembersInjector(Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<FavoriteActivity> create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new FavoriteActivity_MembersInjector(applicationScopeProvider);
  }

  @Override
  public void injectMembers(FavoriteActivity instance) {
    // The provider is queried on every call, so whether two activities get the same scope depends
    // on how CoroutineScope is bound.
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static void injectApplicationScope(
      FavoriteActivity instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

}
