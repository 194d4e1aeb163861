/*
 * Supplies NetworkButaBar: get() takes a ButaBarService from networkServiceProvider and passes it
 * to NetworkModule.providesNetworkButaBar, whose result is returned. The Provider is consulted on
 * every get(), so separate NetworkButaBar objects share a ButaBarService only if the Provider
 * returns the same instance each time.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.ButaBarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkButaBar, built by NetworkModule.providesNetworkButaBar from ButaBarService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesNetworkButaBarFactory implements Factory<NetworkButaBar> {
  private final NetworkModule module;

  private final Provider<ButaBarService> networkServiceProvider;

  public NetworkModule_ProvidesNetworkButaBarFactory(NetworkModule module, Provider<ButaBarService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkButaBar get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkButaBar provideInstance(NetworkModule module, Provider<ButaBarService> networkServiceProvider) {
    return proxyProvidesNetworkButaBar(module, networkServiceProvider.get());
  }

  /**
   * Just stores the module and Provider; ButaBarService is first asked for in get().
   */
  public static NetworkModule_ProvidesNetworkButaBarFactory create(NetworkModule module, Provider<ButaBarService> networkServiceProvider) {
    return new NetworkModule_ProvidesNetworkButaBarFactory(module, networkServiceProvider);
  }

  /**
   * For a caller already holding a ButaBarService; a null from providesNetworkButaBar ends in a
   * NullPointerException with the message below rather than being handed on.
   */
  public static NetworkButaBar proxyProvidesNetworkButaBar(NetworkModule instance, ButaBarService networkService) {
    return Preconditions.checkNotNull(
        instance.providesNetworkButaBar(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
