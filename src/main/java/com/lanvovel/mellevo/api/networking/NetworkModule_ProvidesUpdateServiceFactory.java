/*
 * Produces an UpdateService by handing Retrofit to NetworkModule.providesUpdateService. The
 * constructor and create only store the module and the Retrofit provider. The provider is read
 * when get runs provideInstance, and the static proxy throws NullPointerException with the fixed
 * message if the module returns null.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.UpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUpdateServiceFactory implements Factory<UpdateService> {
  private final NetworkModule module;

  /**
   * Read again on each get; this factory keeps no built service.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesUpdateServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UpdateService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit must resolve before the module method can run.
    return proxyProvidesUpdateService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesUpdateServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesUpdateServiceFactory(module, retrofitProvider);
  }

  public static UpdateService proxyProvidesUpdateService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesUpdateService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
