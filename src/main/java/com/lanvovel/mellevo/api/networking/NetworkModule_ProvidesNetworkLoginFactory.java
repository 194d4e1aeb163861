/*
 * Builds NetworkLogin: each get() asks networkServiceProvider for a LoginService and passes it to
 * NetworkModule.providesNetworkLogin, returning the result. Both calls repeat on every get(), so
 * sharing one LoginService across results depends on the Provider's scope, not on this class.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkLogin, built by NetworkModule.providesNetworkLogin from LoginService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesNetworkLoginFactory implements Factory<NetworkLogin> {
  private final NetworkModule module;

  private final Provider<LoginService> networkServiceProvider;

  public NetworkModule_ProvidesNetworkLoginFactory(NetworkModule module, Provider<LoginService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkLogin get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkLogin provideInstance(NetworkModule module, Provider<LoginService> networkServiceProvider) {
    return proxyProvidesNetworkLogin(module, networkServiceProvider.get());
  }

  /**
   * Keeps the two arguments without calling them; LoginService is first requested on get().
   */
  public static NetworkModule_ProvidesNetworkLoginFactory create(NetworkModule module, Provider<LoginService> networkServiceProvider) {
    return new NetworkModule_ProvidesNetworkLoginFactory(module, networkServiceProvider);
  }

  /**
   * For a caller with a LoginService already resolved; a null from providesNetworkLogin becomes a
   * NullPointerException carrying the message below.
   */
  public static NetworkLogin proxyProvidesNetworkLogin(NetworkModule instance, LoginService networkService) {
    return Preconditions.checkNotNull(
        instance.providesNetworkLogin(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
