/*
 * Supplies a NetworkUpdate, whose update method sends a version number and returns a Version, by
 * passing an UpdateService from its provider to NetworkModule.providesUpdate. The provider is read
 * at each get, before the module call, and a null module result throws NullPointerException.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.UpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesUpdateFactory implements Factory<NetworkUpdate> {
  private final NetworkModule module;

  /**
   * Read once per get, so the wrapper receives whatever UpdateService the provider returns at that
   * moment.
   */
  private final Provider<UpdateService> updateServiceProvider;

  public NetworkModule_ProvidesUpdateFactory(
      NetworkModule module, Provider<UpdateService> updateServiceProvider) {
    this.module = module;
    this.updateServiceProvider = updateServiceProvider;
  }

  @Override
  public NetworkUpdate get() {
    return provideInstance(module, updateServiceProvider);
  }

  public static NetworkUpdate provideInstance(
      NetworkModule module, Provider<UpdateService> updateServiceProvider) {
    return proxyProvidesUpdate(module, updateServiceProvider.get());
  }

  public static NetworkModule_ProvidesUpdateFactory create(
      NetworkModule module, Provider<UpdateService> updateServiceProvider) {
    return new NetworkModule_ProvidesUpdateFactory(module, updateServiceProvider);
  }

  public static NetworkUpdate proxyProvidesUpdate(
      NetworkModule instance, UpdateService updateService) {
    return Preconditions.checkNotNull(
        instance.providesUpdate(updateService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
