/*
 * Provides a StationService for injection by getting Retrofit from its provider and passing it to
 * the module's providesStationService. This class keeps no instance, so each get() performs the
 * provider lookup and the module call again.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.StationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesStationServiceFactory implements Factory<StationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesStationServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StationService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static StationService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is read from its provider at this moment, once per call.
    return proxyProvidesStationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesStationServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesStationServiceFactory(module, retrofitProvider);
  }

  public static StationService proxyProvidesStationService(
      NetworkModule instance, Retrofit retrofit) {
    // Rejects a null from the module by throwing NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.providesStationService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
