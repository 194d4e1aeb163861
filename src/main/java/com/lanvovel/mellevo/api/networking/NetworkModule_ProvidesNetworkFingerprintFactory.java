/*
 * Produces NetworkFingerprint: on each get(), networkServiceProvider yields a FingerprintService
 * and NetworkModule.providesNetworkFingerprint builds the result from it. No result is kept
 * between calls, so two get() calls give two module calls, and the same FingerprintService only if
 * the Provider returns one.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FingerprintService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkFingerprint, built by NetworkModule.providesNetworkFingerprint from FingerprintService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesNetworkFingerprintFactory implements Factory<NetworkFingerprint> {
  private final NetworkModule module;

  private final Provider<FingerprintService> networkServiceProvider;

  public NetworkModule_ProvidesNetworkFingerprintFactory(NetworkModule module, Provider<FingerprintService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkFingerprint get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkFingerprint provideInstance(NetworkModule module, Provider<FingerprintService> networkServiceProvider) {
    return proxyProvidesNetworkFingerprint(module, networkServiceProvider.get());
  }

  /**
   * Only stores the module and Provider; the FingerprintService is first requested when get()
   * runs.
   */
  public static NetworkModule_ProvidesNetworkFingerprintFactory create(NetworkModule module, Provider<FingerprintService> networkServiceProvider) {
    return new NetworkModule_ProvidesNetworkFingerprintFactory(module, networkServiceProvider);
  }

  /**
   * Static path for a caller that has a FingerprintService already; a null from
   * providesNetworkFingerprint raises NullPointerException with the message below, so callers get
   * a real object or an exception.
   */
  public static NetworkFingerprint proxyProvidesNetworkFingerprint(NetworkModule instance, FingerprintService networkService) {
    return Preconditions.checkNotNull(
        instance.providesNetworkFingerprint(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
