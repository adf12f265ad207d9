package com.welralio.upperbodyworkout.chestfitness.di;

import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Written by hand: dagger-compiler writes no factories for AppModule, a Kotlin object compiled
 * before the javac pass, but the component it generates calls this one.
 */
public final class AppModule_ProvideChestApiFactory implements Factory<ChestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideChestApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChestApi get() {
    return provideChestApi(retrofitProvider.get());
  }

  public static AppModule_ProvideChestApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideChestApiFactory(retrofitProvider);
  }

  public static ChestApi provideChestApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChestApi(retrofit));
  }
}
