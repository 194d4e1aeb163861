/*
 * Produces FuelService: get() requests Retrofit from retrofitProvider and passes it to
 * NetworkModule.providesFuelService. The lookup and the module call repeat on each get(), so the
 * service returned reflects whatever Retrofit the Provider gives at that call.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FuelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for FuelService, built by NetworkModule.providesFuelService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesFuelServiceFactory implements Factory<FuelService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesFuelServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FuelService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FuelService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesFuelService(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the arguments, and Retrofit is first requested on
   * get().
   */
  public static NetworkModule_ProvidesFuelServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesFuelServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from providesFuelService is rejected with a NullPointerException and the message below,
   * so callers always get a FuelService.
   */
  public static FuelService proxyProvidesFuelService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesFuelService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
