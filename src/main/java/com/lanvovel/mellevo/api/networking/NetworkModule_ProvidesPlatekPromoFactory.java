/*
 * Builds the NetworkPlastek wrapper through NetworkModule.providesPlatekPromo; the method name
 * differs from the type it produces. get fetches a PlatekService from its provider, passes it to
 * the module, and throws if the module returns null.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.PlatekService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesPlatekPromoFactory implements Factory<NetworkPlastek> {
  private final NetworkModule module;

  /**
   * Source of the PlatekService that NetworkPlastek wraps; it is read once per get.
   */
  private final Provider<PlatekService> providesPlatekServiceProvider;

  public NetworkModule_ProvidesPlatekPromoFactory(
      NetworkModule module, Provider<PlatekService> providesPlatekServiceProvider) {
    this.module = module;
    this.providesPlatekServiceProvider = providesPlatekServiceProvider;
  }

  @Override
  public NetworkPlastek get() {
    return provideInstance(module, providesPlatekServiceProvider);
  }

  public static NetworkPlastek provideInstance(
      NetworkModule module, Provider<PlatekService> providesPlatekServiceProvider) {
    // Resolves the service first, then lets the module construct the wrapper around it.
    return proxyProvidesPlatekPromo(module, providesPlatekServiceProvider.get());
  }

  public static NetworkModule_ProvidesPlatekPromoFactory create(
      NetworkModule module, Provider<PlatekService> providesPlatekServiceProvider) {
    return new NetworkModule_ProvidesPlatekPromoFactory(
        module, providesPlatekServiceProvider);
  }

  public static NetworkPlastek proxyProvidesPlatekPromo(
      NetworkModule instance, PlatekService platekService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesPlatekPromo(platekService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
