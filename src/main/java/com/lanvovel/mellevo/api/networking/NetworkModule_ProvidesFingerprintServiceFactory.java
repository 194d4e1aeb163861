/*
 * Supplies FingerprintService to the graph: get() resolves Retrofit through retrofitProvider, then
 * NetworkModule.providesFingerprintService builds the service from it. Both steps run on every
 * get(), so repeated requests may yield separate service objects unless the Provider or module
 * returns shared ones.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FingerprintService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for FingerprintService, built by NetworkModule.providesFingerprintService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesFingerprintServiceFactory implements Factory<FingerprintService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesFingerprintServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FingerprintService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FingerprintService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesFingerprintService(module, retrofitProvider.get());
  }

  /**
   * Only stores the module and Provider; nothing is resolved until get() runs the chain above.
   */
  public static NetworkModule_ProvidesFingerprintServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesFingerprintServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path for an existing Retrofit; a null from providesFingerprintService raises a
   * NullPointerException carrying the message below.
   */
  public static FingerprintService proxyProvidesFingerprintService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesFingerprintService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
