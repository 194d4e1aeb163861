/*
 * Supplies NetworkFuel: get() pulls a FuelService from networkServiceProvider and hands it to
 * NetworkModule.providesNetworkFuel. The Provider is asked anew on each get(), so the FuelService
 * inside a result is whatever the Provider returned for that call.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FuelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkFuel, built by NetworkModule.providesNetworkFuel from FuelService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesNetworkFuelFactory implements Factory<NetworkFuel> {
  private final NetworkModule module;

  private final Provider<FuelService> networkServiceProvider;

  public NetworkModule_ProvidesNetworkFuelFactory(NetworkModule module, Provider<FuelService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkFuel get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkFuel provideInstance(NetworkModule module, Provider<FuelService> networkServiceProvider) {
    return proxyProvidesNetworkFuel(module, networkServiceProvider.get());
  }

  /**
   * Same as the constructor; it resolves nothing, and the FuelService is requested only inside
   * get().
   */
  public static NetworkModule_ProvidesNetworkFuelFactory create(NetworkModule module, Provider<FuelService> networkServiceProvider) {
    return new NetworkModule_ProvidesNetworkFuelFactory(module, networkServiceProvider);
  }

  /**
   * A null from providesNetworkFuel is not passed on; it throws NullPointerException with the
   * message below.
   */
  public static NetworkFuel proxyProvidesNetworkFuel(NetworkModule instance, FuelService networkService) {
    return Preconditions.checkNotNull(
        instance.providesNetworkFuel(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
