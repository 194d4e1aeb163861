/*
 * Produces a PlatekService by handing a Retrofit instance to NetworkModule.providesPlatekService.
 * get runs provideInstance, which reads the Retrofit provider, and then the static proxy method.
 * The proxy calls the module and throws NullPointerException with the fixed message if the module
 * returns null.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.PlatekService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPlatekServiceFactory
    implements Factory<PlatekService> {
  private final NetworkModule module;

  /**
   * Retrofit comes from this provider on each get; the factory itself holds no built service.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesPlatekServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlatekService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PlatekService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved before the module method is called.
    return proxyProvidesPlatekService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPlatekServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPlatekServiceFactory(module, retrofitProvider);
  }

  public static PlatekService proxyProvidesPlatekService(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesPlatekService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
