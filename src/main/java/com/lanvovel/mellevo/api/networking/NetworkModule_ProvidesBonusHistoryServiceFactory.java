/*
 * Dagger Factory for BonusHistoryService. get() obtains the shared Retrofit from its provider and
 * hands it to NetworkModule.providesBonusHistoryService, which calls retrofit.create. If the
 * module returns null, checkNotNull throws a NullPointerException with the message below. create
 * is the static way to build the factory from a module and a Retrofit provider.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.BonusHistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBonusHistoryServiceFactory implements Factory<BonusHistoryService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesBonusHistoryServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BonusHistoryService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static BonusHistoryService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is requested on each call, and the factory caches nothing between calls.
    return proxyProvidesBonusHistoryService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesBonusHistoryServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesBonusHistoryServiceFactory(module, retrofitProvider);
  }

  public static BonusHistoryService proxyProvidesBonusHistoryService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesBonusHistoryService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
