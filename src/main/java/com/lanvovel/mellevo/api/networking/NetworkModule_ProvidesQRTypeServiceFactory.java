/*
 * Produces a QrService from a Retrofit instance through NetworkModule.providesQRTypeService,
 * although the factory name refers to QRType. get goes through provideInstance and the static
 * proxy method, and the proxy throws if the module returns null.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.QrService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesQRTypeServiceFactory implements Factory<QrService> {
  private final NetworkModule module;

  /**
   * Looked up on each get, so a fresh Retrofit is used only if the provider itself returns one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesQRTypeServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static QrService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved before the module is called.
    return proxyProvidesQRTypeService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesQRTypeServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesQRTypeServiceFactory(module, retrofitProvider);
  }

  public static QrService proxyProvidesQRTypeService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesQRTypeService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
