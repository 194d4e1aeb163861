/*
 * Dagger Factory for ButaBarService. get() takes the Retrofit from its provider and calls
 * NetworkModule.providesButaBarService with it via proxyProvidesButaBarService. A null return from
 * the module is turned into a NullPointerException with the message below. The static create
 * builds the factory from a module and a provider.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.ButaBarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesButaBarServiceFactory implements Factory<ButaBarService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesButaBarServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ButaBarService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ButaBarService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is looked up per call, so this factory itself never reuses a previously built
    // service.
    return proxyProvidesButaBarService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesButaBarServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesButaBarServiceFactory(module, retrofitProvider);
  }

  public static ButaBarService proxyProvidesButaBarService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesButaBarService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
