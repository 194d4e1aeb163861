/*
 * Dagger Factory for NetworkBonusCard. get() asks the BonusService provider for its instance and
 * then calls NetworkModule.providesBonus with it through proxyProvidesBonus. A null result from
 * the module method raises a NullPointerException with the message below instead of being
 * injected. create is the static entry point that pairs a module with its provider.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.BonusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBonusFactory implements Factory<NetworkBonusCard> {
  private final NetworkModule module;

  private final Provider<BonusService> networkServiceProvider;

  public NetworkModule_ProvidesBonusFactory(
      NetworkModule module, Provider<BonusService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkBonusCard get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkBonusCard provideInstance(
      NetworkModule module, Provider<BonusService> networkServiceProvider) {
    // The provider is queried on every call, and this factory keeps no instance itself, so any
    // reuse comes from the scoping around it.
    return proxyProvidesBonus(module, networkServiceProvider.get());
  }

  public static NetworkModule_ProvidesBonusFactory create(
      NetworkModule module, Provider<BonusService> networkServiceProvider) {
    return new NetworkModule_ProvidesBonusFactory(module, networkServiceProvider);
  }

  public static NetworkBonusCard proxyProvidesBonus(
      NetworkModule instance, BonusService networkService) {
    return Preconditions.checkNotNull(
        instance.providesBonus(networkService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
