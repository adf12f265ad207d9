/*
 * Supplies ChestViewModel instances for dependency injection: get() reads the repository and
 * coroutine scope from two providers and hands them to newInstance, which calls the constructor.
 * create wraps providers in a new factory, while newInstance builds a view model straight from
 * ready values.
 */
package com.welralio.upperbodyworkout.chestfitness.viewmodel;

import com.welralio.upperbodyworkout.chestfitness.repositories.ApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ChestViewModel_Factory implements Factory<ChestViewModel> {
  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public ChestViewModel_Factory(Provider<ApplicationRepository> repositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public ChestViewModel get() {
    // Both providers are read again on every call, so whether each view model shares a repository
    // or scope depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), applicationScopeProvider.get());
  }

  public static ChestViewModel_Factory create(Provider<ApplicationRepository> repositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new ChestViewModel_Factory(repositoryProvider, applicationScopeProvider);
  }

  public static ChestViewModel newInstance(ApplicationRepository repository,
      CoroutineScope applicationScope) {
    return new ChestViewModel(repository, applicationScope);
  }
}
