/*
 * Yields a NetworkWayForPay for injection by pulling a WayforpayService from its provider and
 * passing it to the module's providesNetworkWayForPay. Each get() runs the whole chain again, so
 * the number of instances created depends on how often get() is called.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.WayforpayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkWayForPayFactory
    implements Factory<NetworkWayForPay> {
  private final NetworkModule module;

  private final Provider<WayforpayService> wayforpayServiceProvider;

  public NetworkModule_ProvidesNetworkWayForPayFactory(
      NetworkModule module, Provider<WayforpayService> wayforpayServiceProvider) {
    this.module = module;
    this.wayforpayServiceProvider = wayforpayServiceProvider;
  }

  @Override
  public NetworkWayForPay get() {
    return provideInstance(module, wayforpayServiceProvider);
  }

  public static NetworkWayForPay provideInstance(
      NetworkModule module, Provider<WayforpayService> wayforpayServiceProvider) {
    // The provider is queried at call time, so this factory can be built before the service is
    // available.
    return proxyProvidesNetworkWayForPay(module, wayforpayServiceProvider.get());
  }

  public static NetworkModule_ProvidesNetworkWayForPayFactory create(
      NetworkModule module, Provider<WayforpayService> wayforpayServiceProvider) {
    return new NetworkModule_ProvidesNetworkWayForPayFactory(module, wayforpayServiceProvider);
  }

  public static NetworkWayForPay proxyProvidesNetworkWayForPay(
          NetworkModule instance, WayforpayService wayforpayService) {
    // Throws NullPointerException with this message when the module returns null for the card and
    // payment client.
    return Preconditions.checkNotNull(
        instance.providesNetworkWayForPay(wayforpayService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
