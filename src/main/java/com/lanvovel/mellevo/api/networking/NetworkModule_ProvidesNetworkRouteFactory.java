/*
 * Builds a NetworkRoute for the dependency graph from NetworkModule and a RouteService taken from
 * a provider. Each get first resolves the RouteService provider, then hands the service to
 * NetworkModule.providesNetworkRoute and rejects a null result.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.RouteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkRouteFactory implements Factory<NetworkRoute> {
  private final NetworkModule module;

  /**
   * Resolved on each get rather than at construction, so the RouteService is looked up only when a
   * NetworkRoute is requested.
   */
  private final Provider<RouteService> routeServiceProvider;

  public NetworkModule_ProvidesNetworkRouteFactory(
      NetworkModule module, Provider<RouteService> routeServiceProvider) {
    this.module = module;
    this.routeServiceProvider = routeServiceProvider;
  }

  @Override
  public NetworkRoute get() {
    return provideInstance(module, routeServiceProvider);
  }

  public static NetworkRoute provideInstance(
      NetworkModule module, Provider<RouteService> routeServiceProvider) {
    return proxyProvidesNetworkRoute(module, routeServiceProvider.get());
  }

  public static NetworkModule_ProvidesNetworkRouteFactory create(
      NetworkModule module, Provider<RouteService> routeServiceProvider) {
    return new NetworkModule_ProvidesNetworkRouteFactory(module, routeServiceProvider);
  }

  public static NetworkRoute proxyProvidesNetworkRoute(
      NetworkModule instance, RouteService routeService) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesNetworkRoute(routeService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
