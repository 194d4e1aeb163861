/*
 * Creates a PromoService for injection by passing the Retrofit instance from its provider to the
 * module's providesPromoService. Every get() repeats the lookup and the module call, and nothing
 * is cached in this class.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.PromoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPromoServiceFactory implements Factory<PromoService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesPromoServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromoService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PromoService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Pulls Retrofit on demand, so building the factory does not force Retrofit to exist.
    return proxyProvidesPromoService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPromoServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPromoServiceFactory(module, retrofitProvider);
  }

  public static PromoService proxyProvidesPromoService(NetworkModule instance, Retrofit retrofit) {
    // Fails with NullPointerException and this message if the module hands back null.
    return Preconditions.checkNotNull(
        instance.providesPromoService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
