/*
 * Produces the WayforpayService for injection by handing the Retrofit instance from its provider
 * to the module's providesWayForPayService. Each get() calls the provider and the module again,
 * and the resulting service is what the NetworkWayForPay factory consumes through its own
 * provider.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.WayforpayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesWayForPayServiceFactory
    implements Factory<WayforpayService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesWayForPayServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WayforpayService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static WayforpayService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved lazily per call instead of being captured at construction.
    return proxyProvidesWayForPayService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesWayForPayServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesWayForPayServiceFactory(module, retrofitProvider);
  }

  public static WayforpayService proxyProvidesWayForPayService(
          NetworkModule instance, Retrofit retrofit) {
    // Turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesWayForPayService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
