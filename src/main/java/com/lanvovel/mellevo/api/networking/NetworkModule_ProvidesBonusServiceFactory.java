/*
 * Dagger Factory for BonusService. get() fetches the Retrofit from its provider and passes it to
 * NetworkModule.providesBonusService through proxyProvidesBonusService. Preconditions.checkNotNull
 * rejects a null from the module by throwing a NullPointerException with the fixed message. create
 * pairs a module with its provider.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.BonusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBonusServiceFactory implements Factory<BonusService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesBonusServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BonusService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static BonusService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Each get() asks the provider again, because this factory holds only the module and the
    // provider.
    return proxyProvidesBonusService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesBonusServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesBonusServiceFactory(module, retrofitProvider);
  }

  public static BonusService proxyProvidesBonusService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesBonusService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
