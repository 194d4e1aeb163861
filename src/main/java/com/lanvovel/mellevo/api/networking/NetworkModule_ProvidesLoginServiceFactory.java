/*
 * Supplies LoginService: get() asks retrofitProvider for Retrofit and feeds it to
 * NetworkModule.providesLoginService, returning the result unchanged. Each get() repeats both
 * steps, so whether two callers share a LoginService is up to the Provider's scope and the module
 * method.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for LoginService, built by NetworkModule.providesLoginService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesLoginServiceFactory implements Factory<LoginService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesLoginServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LoginService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesLoginService(module, retrofitProvider.get());
  }

  /**
   * Keeps the module and Provider without calling them; Retrofit is not needed until get().
   */
  public static NetworkModule_ProvidesLoginServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesLoginServiceFactory(module, retrofitProvider);
  }

  /**
   * For a caller with a Retrofit already resolved; a null from providesLoginService becomes a
   * NullPointerException with the message below.
   */
  public static LoginService proxyProvidesLoginService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesLoginService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
