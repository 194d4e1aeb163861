/*
 * Supplies a GPayService for injection by taking the Retrofit instance from its provider and
 * handing it to the module's providesGPayService. Each get() repeats both steps, and whatever the
 * module returns is passed on unchanged.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.GPayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesGPayServiceFactory implements Factory<GPayService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesGPayServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GPayService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static GPayService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched lazily here, so building the factory does not require it yet.
    return proxyProvidesGPayService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesGPayServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesGPayServiceFactory(module, retrofitProvider);
  }

  public static GPayService proxyProvidesGPayService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null dependency.
    return Preconditions.checkNotNull(
        instance.providesGPayService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
