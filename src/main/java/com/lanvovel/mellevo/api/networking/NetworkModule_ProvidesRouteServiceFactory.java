/*
 * Supplies a RouteService, built by NetworkModule.providesRouteService from a Retrofit instance;
 * this is the same type the NetworkRoute factory takes through its provider. get reads Retrofit
 * from its provider, calls the module, and throws NullPointerException if the module returns null.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.RouteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRouteServiceFactory implements Factory<RouteService> {
  private final NetworkModule module;

  /**
   * Resolved on each get; this class stores no RouteService between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesRouteServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RouteService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RouteService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesRouteService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesRouteServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesRouteServiceFactory(module, retrofitProvider);
  }

  public static RouteService proxyProvidesRouteService(
      NetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesRouteService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
