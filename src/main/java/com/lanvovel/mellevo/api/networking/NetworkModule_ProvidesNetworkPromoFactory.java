/*
 * Produces a NetworkPromo for injection by taking a PromoService from its provider and passing it
 * to the module's providesNetworkPromo. There is no caching here: every get() calls the provider
 * and the module anew, so any reuse of instances depends on the providers and the module.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.PromoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkPromoFactory implements Factory<NetworkPromo> {
  private final NetworkModule module;

  private final Provider<PromoService> promoServiceProvider;

  public NetworkModule_ProvidesNetworkPromoFactory(
      NetworkModule module, Provider<PromoService> promoServiceProvider) {
    this.module = module;
    this.promoServiceProvider = promoServiceProvider;
  }

  @Override
  public NetworkPromo get() {
    return provideInstance(module, promoServiceProvider);
  }

  public static NetworkPromo provideInstance(
      NetworkModule module, Provider<PromoService> promoServiceProvider) {
    // The static form lets callers build an instance from a module and provider without creating a
    // factory object.
    return proxyProvidesNetworkPromo(module, promoServiceProvider.get());
  }

  public static NetworkModule_ProvidesNetworkPromoFactory create(
      NetworkModule module, Provider<PromoService> promoServiceProvider) {
    return new NetworkModule_ProvidesNetworkPromoFactory(module, promoServiceProvider);
  }

  public static NetworkPromo proxyProvidesNetworkPromo(
      NetworkModule instance, PromoService promoService) {
    // Guards against a null module result by throwing NullPointerException with the message.
    return Preconditions.checkNotNull(
        instance.providesNetworkPromo(promoService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
