/*
 * Dagger Factory for NetworkBonusHistory. get() pulls a BonusHistoryService from its provider and
 * passes it to NetworkModule.providesBonusHistory through proxyProvidesBonusHistory.
 * Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying the
 * message shown. The static create method builds the factory from a module and a provider.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.BonusHistoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBonusHistoryFactory implements Factory<NetworkBonusHistory> {
  private final NetworkModule module;

  private final Provider<BonusHistoryService> networkServiceProvider;

  public NetworkModule_ProvidesBonusHistoryFactory(
      NetworkModule module, Provider<BonusHistoryService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkBonusHistory get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkBonusHistory provideInstance(
      NetworkModule module, Provider<BonusHistoryService> networkServiceProvider) {
    // The service is fetched at call time, not at construction, so each get() sees whatever the
    // provider returns then.
    return proxyProvidesBonusHistory(module, networkServiceProvider.get());
  }

  public static NetworkModule_ProvidesBonusHistoryFactory create(
      NetworkModule module, Provider<BonusHistoryService> networkServiceProvider) {
    return new NetworkModule_ProvidesBonusHistoryFactory(module, networkServiceProvider);
  }

  public static NetworkBonusHistory proxyProvidesBonusHistory(
      NetworkModule instance, BonusHistoryService networkService) {
    return Preconditions.checkNotNull(
        instance.providesBonusHistory(networkService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
