/*
 * Builds NetworkCoffee: each get() obtains a CoffeeService from networkServiceProvider, then
 * NetworkModule.providesNetworkCoffee wraps it. If that Provider is the CoffeeService factory,
 * each get() also resolves Retrofit, because neither step keeps a result between calls.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.CoffeeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkCoffee, built by NetworkModule.providesNetworkCoffee from CoffeeService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesNetworkCoffeeFactory implements Factory<NetworkCoffee> {
  private final NetworkModule module;

  private final Provider<CoffeeService> networkServiceProvider;

  public NetworkModule_ProvidesNetworkCoffeeFactory(NetworkModule module, Provider<CoffeeService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkCoffee get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkCoffee provideInstance(NetworkModule module, Provider<CoffeeService> networkServiceProvider) {
    return proxyProvidesNetworkCoffee(module, networkServiceProvider.get());
  }

  /**
   * Stores its arguments and nothing more; CoffeeService is requested only when get() runs.
   */
  public static NetworkModule_ProvidesNetworkCoffeeFactory create(NetworkModule module, Provider<CoffeeService> networkServiceProvider) {
    return new NetworkModule_ProvidesNetworkCoffeeFactory(module, networkServiceProvider);
  }

  /**
   * Static path for an existing CoffeeService; a null from providesNetworkCoffee becomes a
   * NullPointerException carrying the message below.
   */
  public static NetworkCoffee proxyProvidesNetworkCoffee(NetworkModule instance, CoffeeService networkService) {
    return Preconditions.checkNotNull(
        instance.providesNetworkCoffee(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
