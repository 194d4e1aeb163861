/*
 * Builds a NetworkGpay for dependency injection by taking a GPayService from its provider and
 * passing it to the module's providesGPay method. Nothing is cached, so each get() asks the
 * provider again and calls the module again.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.GPayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGPayFactory implements Factory<NetworkGpay> {
  private final NetworkModule module;

  private final Provider<GPayService> gPayServiceProvider;

  public NetworkModule_ProvidesGPayFactory(
      NetworkModule module, Provider<GPayService> gPayServiceProvider) {
    this.module = module;
    this.gPayServiceProvider = gPayServiceProvider;
  }

  @Override
  public NetworkGpay get() {
    return provideInstance(module, gPayServiceProvider);
  }

  public static NetworkGpay provideInstance(
      NetworkModule module, Provider<GPayService> gPayServiceProvider) {
    // The service is resolved only now, on each call, not when the factory is constructed.
    return proxyProvidesGPay(module, gPayServiceProvider.get());
  }

  public static NetworkModule_ProvidesGPayFactory create(
      NetworkModule module, Provider<GPayService> gPayServiceProvider) {
    return new NetworkModule_ProvidesGPayFactory(module, gPayServiceProvider);
  }

  public static NetworkGpay proxyProvidesGPay(NetworkModule instance, GPayService gPayService) {
    // Throws NullPointerException with this message if the module returns null, so no caller
    // receives null.
    return Preconditions.checkNotNull(
        instance.providesGPay(gPayService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
