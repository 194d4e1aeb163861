/*
 * Produces MailService: get() resolves Retrofit via retrofitProvider and passes it to
 * NetworkModule.providesMailService. This MailService is also the input NetworkMail needs, so a
 * NetworkMail factory wired to this one triggers a Retrofit lookup each time it builds.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.MailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for MailService, built by NetworkModule.providesMailService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesMailServiceFactory implements Factory<MailService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesMailServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MailService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MailService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesMailService(module, retrofitProvider.get());
  }

  /**
   * Same as the constructor; neither calls retrofitProvider, so no Retrofit is requested before
   * get().
   */
  public static NetworkModule_ProvidesMailServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesMailServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from providesMailService is not returned; it throws NullPointerException with the
   * message below.
   */
  public static MailService proxyProvidesMailService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesMailService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
