/*
 * Produces FeedbackService: each get() asks retrofitProvider for Retrofit and passes it to
 * NetworkModule.providesFeedbackService, returning its result. Nothing links one get() to the
 * next, so whether calls share a service depends on the Provider and on the module method.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FeedbackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for FeedbackService, built by NetworkModule.providesFeedbackService from Retrofit.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesFeedbackServiceFactory implements Factory<FeedbackService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesFeedbackServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static FeedbackService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesFeedbackService(module, retrofitProvider.get());
  }

  /**
   * Same as the constructor; it keeps the two arguments and resolves nothing, so Retrofit is first
   * asked for in get().
   */
  public static NetworkModule_ProvidesFeedbackServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesFeedbackServiceFactory(module, retrofitProvider);
  }

  /**
   * Used when Retrofit is already at hand; a null from providesFeedbackService throws
   * NullPointerException with the message below instead of being returned.
   */
  public static FeedbackService proxyProvidesFeedbackService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesFeedbackService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
