/*
 * Produces ChangeNameCardService: get() asks the Retrofit Provider for an instance and hands it to
 * NetworkModule.providesChangeCardNameService. The Provider is consulted on every get(), so
 * repeated calls can build services on different Retrofit objects unless that Provider returns a
 * shared one.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.ChangeNameCardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for ChangeNameCardService, built by NetworkModule.providesChangeCardNameService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesChangeCardNameServiceFactory implements Factory<ChangeNameCardService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesChangeCardNameServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangeNameCardService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ChangeNameCardService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesChangeCardNameService(module, retrofitProvider.get());
  }

  /**
   * Stores the module and Provider only; Retrofit is not requested here, so building the factory
   * costs nothing until get().
   */
  public static NetworkModule_ProvidesChangeCardNameServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesChangeCardNameServiceFactory(module, retrofitProvider);
  }

  /**
   * Takes an already resolved Retrofit; a null result from the module method ends in a
   * NullPointerException carrying the message below.
   */
  public static ChangeNameCardService proxyProvidesChangeCardNameService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesChangeCardNameService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
