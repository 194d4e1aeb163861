/*
 * Builds a ServiceInfoService from Retrofit through NetworkModule.providesServiceInfoService; the
 * NetworkServiceInfo factory takes this type as its dependency. Every get follows the same chain:
 * provideInstance reads the Retrofit provider, the static proxy calls the module, and a null
 * result becomes a NullPointerException.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.ServiceInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesServiceInfoServiceFactory
    implements Factory<ServiceInfoService> {
  private final NetworkModule module;

  /**
   * Retrofit source, read once per get call and not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesServiceInfoServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceInfoService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ServiceInfoService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesServiceInfoService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesServiceInfoServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Only wraps the two arguments; no Retrofit or service is touched yet.
    return new NetworkModule_ProvidesServiceInfoServiceFactory(module, retrofitProvider);
  }

  public static ServiceInfoService proxyProvidesServiceInfoService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesServiceInfoService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
