/*
 * Supplies a NetworkStation from NetworkModule.providesNetworkStation, which takes no other
 * dependency, and turns a null result into an exception.
 */
package com.lanvovel.mellevo.api.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesNetworkStationFactory
    implements Factory<NetworkStation> {
  private final NetworkModule module;

  public NetworkModule_ProvidesNetworkStationFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkStation get() {
    return provideInstance(module);
  }

  public static NetworkStation provideInstance(NetworkModule module) {
    // Static, so a caller holding only a module can build an instance without creating this
    // factory.
    return proxyProvidesNetworkStation(module);
  }

  public static NetworkModule_ProvidesNetworkStationFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesNetworkStationFactory(module);
  }

  public static NetworkStation proxyProvidesNetworkStation(NetworkModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesNetworkStation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
