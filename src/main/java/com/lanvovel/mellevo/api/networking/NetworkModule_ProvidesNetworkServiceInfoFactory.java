/*
 * Yields a NetworkServiceInfo by passing a ServiceInfoService from its provider into
 * NetworkModule.providesNetworkServiceInfo, and fails if that returns null. Calls run through get,
 * then provideInstance, then the static proxy method. create and the constructor only store the
 * module and provider, so no service is built until get runs.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.ServiceInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkServiceInfoFactory
    implements Factory<NetworkServiceInfo> {
  private final NetworkModule module;

  /**
   * Queried once per get call. Whether repeated calls share one ServiceInfoService depends on this
   * provider, not on this class.
   */
  private final Provider<ServiceInfoService> serviceInfoServiceProvider;

  public NetworkModule_ProvidesNetworkServiceInfoFactory(
      NetworkModule module, Provider<ServiceInfoService> serviceInfoServiceProvider) {
    this.module = module;
    this.serviceInfoServiceProvider = serviceInfoServiceProvider;
  }

  @Override
  public NetworkServiceInfo get() {
    return provideInstance(module, serviceInfoServiceProvider);
  }

  public static NetworkServiceInfo provideInstance(
      NetworkModule module, Provider<ServiceInfoService> serviceInfoServiceProvider) {
    // The provider is read before the module method runs, so a failure there surfaces before
    // providesNetworkServiceInfo is reached.
    return proxyProvidesNetworkServiceInfo(module, serviceInfoServiceProvider.get());
  }

  public static NetworkModule_ProvidesNetworkServiceInfoFactory create(
      NetworkModule module, Provider<ServiceInfoService> serviceInfoServiceProvider) {
    return new NetworkModule_ProvidesNetworkServiceInfoFactory(module, serviceInfoServiceProvider);
  }

  public static NetworkServiceInfo proxyProvidesNetworkServiceInfo(
      NetworkModule instance, ServiceInfoService serviceInfoService) {
    return Preconditions.checkNotNull(
        instance.providesNetworkServiceInfo(serviceInfoService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
