/*
 * Builds NetworkChangeNameCard on each get() by chaining two steps: the held Provider yields a
 * ChangeNameCardService, and NetworkModule.providesChangeCardName wraps it. The Provider is asked
 * again on every call, so whether two results share one service depends on how that Provider is
 * scoped, not on this class.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.ChangeNameCardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkChangeNameCard, built by NetworkModule.providesChangeCardName from ChangeNameCardService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesChangeCardNameFactory implements Factory<NetworkChangeNameCard> {
  private final NetworkModule module;

  private final Provider<ChangeNameCardService> networkServiceProvider;

  public NetworkModule_ProvidesChangeCardNameFactory(NetworkModule module, Provider<ChangeNameCardService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkChangeNameCard get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkChangeNameCard provideInstance(NetworkModule module, Provider<ChangeNameCardService> networkServiceProvider) {
    return proxyProvidesChangeCardName(module, networkServiceProvider.get());
  }

  /**
   * Like the constructor, this only stores its arguments; no service is resolved until get() runs.
   */
  public static NetworkModule_ProvidesChangeCardNameFactory create(NetworkModule module, Provider<ChangeNameCardService> networkServiceProvider) {
    return new NetworkModule_ProvidesChangeCardNameFactory(module, networkServiceProvider);
  }

  /**
   * Static entry for a caller that already holds the service; a null from providesChangeCardName
   * is turned into a NullPointerException with the message below instead of being returned.
   */
  public static NetworkChangeNameCard proxyProvidesChangeCardName(NetworkModule instance, ChangeNameCardService networkService) {
    return Preconditions.checkNotNull(
        instance.providesChangeCardName(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
