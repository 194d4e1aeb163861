/*
 * Supplies a NetworkNotification to the dependency graph by calling
 * NetworkModule.providesNetworkNotification and refusing a null result. get delegates to
 * provideInstance, which delegates to the static proxy method, so all three paths share one null
 * check.
 */
package com.lanvovel.mellevo.api.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesNetworkNotificationFactory
    implements Factory<NetworkNotification> {
  /**
   * Module whose provides method builds the instance; get calls it again on every call, and
   * nothing is cached in this class.
   */
  private final NetworkModule module;

  public NetworkModule_ProvidesNetworkNotificationFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkNotification get() {
    return provideInstance(module);
  }

  public static NetworkNotification provideInstance(NetworkModule module) {
    return proxyProvidesNetworkNotification(module);
  }

  public static NetworkModule_ProvidesNetworkNotificationFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesNetworkNotificationFactory(module);
  }

  public static NetworkNotification proxyProvidesNetworkNotification(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providesNetworkNotification(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
