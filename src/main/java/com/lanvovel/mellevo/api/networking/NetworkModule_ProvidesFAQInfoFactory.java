/*
 * Supplies NetworkFAQ: get() pulls an FAQService from networkServiceProvider and passes it to
 * NetworkModule.providesFAQInfo, whose result is returned. The chain runs in full on each get(),
 * so the FAQService in use depends on what the Provider returns at that moment.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.FAQService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkFAQ, built by NetworkModule.providesFAQInfo from FAQService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesFAQInfoFactory implements Factory<NetworkFAQ> {
  private final NetworkModule module;

  private final Provider<FAQService> networkServiceProvider;

  public NetworkModule_ProvidesFAQInfoFactory(NetworkModule module, Provider<FAQService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkFAQ get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkFAQ provideInstance(NetworkModule module, Provider<FAQService> networkServiceProvider) {
    return proxyProvidesFAQInfo(module, networkServiceProvider.get());
  }

  /**
   * Only stores its arguments; FAQService is not requested until get().
   */
  public static NetworkModule_ProvidesFAQInfoFactory create(NetworkModule module, Provider<FAQService> networkServiceProvider) {
    return new NetworkModule_ProvidesFAQInfoFactory(module, networkServiceProvider);
  }

  /**
   * For a caller that already has an FAQService; a null from providesFAQInfo is turned into a
   * NullPointerException with the message below.
   */
  public static NetworkFAQ proxyProvidesFAQInfo(NetworkModule instance, FAQService networkService) {
    return Preconditions.checkNotNull(
        instance.providesFAQInfo(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
