/*
 * Builds FAQService from Retrofit: get() requests Retrofit from retrofitProvider and hands it to
 * NetworkModule.providesFAQService. Because the Provider and module method are both invoked on
 * every get(), sharing across calls is decided by the Provider's scope and the module, not here.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FAQService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for FAQService, built by NetworkModule.providesFAQService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesFAQServiceFactory implements Factory<FAQService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesFAQServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FAQService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FAQService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesFAQService(module, retrofitProvider.get());
  }

  /**
   * Stores the module and Provider without calling either, so no Retrofit exists until get().
   */
  public static NetworkModule_ProvidesFAQServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesFAQServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from providesFAQService is not passed on; it raises NullPointerException with the
   * message below.
   */
  public static FAQService proxyProvidesFAQService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesFAQService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
