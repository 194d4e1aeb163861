/*
 * Produces CoffeeService for the graph: each get() resolves Retrofit through retrofitProvider and
 * passes it to NetworkModule.providesCoffeeService. The module method is called again on every
 * get(), so two requests yield two calls and possibly two distinct service objects, unless the
 * module itself returns a shared one.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.CoffeeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for CoffeeService, built by NetworkModule.providesCoffeeService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesCoffeeServiceFactory implements Factory<CoffeeService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesCoffeeServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoffeeService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CoffeeService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesCoffeeService(module, retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor; neither touches retrofitProvider, so Retrofit is first
   * requested on get().
   */
  public static NetworkModule_ProvidesCoffeeServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesCoffeeServiceFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null from providesCoffeeService by throwing NullPointerException with the message
   * below, so every caller receives a real CoffeeService.
   */
  public static CoffeeService proxyProvidesCoffeeService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesCoffeeService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
