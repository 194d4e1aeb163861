/*
 * Supplies NetworkFeedback: get() asks networkServiceProvider for a FeedbackService and passes it
 * to NetworkModule.providesNetworkFeedback. Both the Provider and the module method run on every
 * get(), so whether consecutive results share state depends on the Provider's scope and on what
 * the module returns.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FeedbackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkFeedback, built by NetworkModule.providesNetworkFeedback from FeedbackService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesNetworkFeedbackFactory implements Factory<NetworkFeedback> {
  private final NetworkModule module;

  private final Provider<FeedbackService> networkServiceProvider;

  public NetworkModule_ProvidesNetworkFeedbackFactory(NetworkModule module, Provider<FeedbackService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkFeedback get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkFeedback provideInstance(NetworkModule module, Provider<FeedbackService> networkServiceProvider) {
    return proxyProvidesNetworkFeedback(module, networkServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; no FeedbackService is resolved here, so building this factory
   * does no network setup.
   */
  public static NetworkModule_ProvidesNetworkFeedbackFactory create(NetworkModule module, Provider<FeedbackService> networkServiceProvider) {
    return new NetworkModule_ProvidesNetworkFeedbackFactory(module, networkServiceProvider);
  }

  /**
   * Used when a FeedbackService is already resolved; a null from providesNetworkFeedback is
   * rejected with a NullPointerException and the message below.
   */
  public static NetworkFeedback proxyProvidesNetworkFeedback(NetworkModule instance, FeedbackService networkService) {
    return Preconditions.checkNotNull(
        instance.providesNetworkFeedback(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
