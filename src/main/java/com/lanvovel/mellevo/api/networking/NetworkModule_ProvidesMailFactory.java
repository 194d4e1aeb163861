/*
 * Builds NetworkMail on each get(): networkServiceProvider yields a MailService, and
 * NetworkModule.providesMail wraps it. The Provider is asked anew every time, so one NetworkMail
 * shares its MailService with another only if the Provider returns the same instance.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.MailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NetworkMail, built by NetworkModule.providesMail from MailService.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvidesMailFactory implements Factory<NetworkMail> {
  private final NetworkModule module;

  private final Provider<MailService> networkServiceProvider;

  public NetworkModule_ProvidesMailFactory(NetworkModule module, Provider<MailService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkMail get() {
    return provideInstance(module, networkServiceProvider);
  }

  public static NetworkMail provideInstance(NetworkModule module, Provider<MailService> networkServiceProvider) {
    return proxyProvidesMail(module, networkServiceProvider.get());
  }

  /**
   * Stores the arguments only; MailService is first requested when get() runs.
   */
  public static NetworkModule_ProvidesMailFactory create(NetworkModule module, Provider<MailService> networkServiceProvider) {
    return new NetworkModule_ProvidesMailFactory(module, networkServiceProvider);
  }

  /**
   * Static path for an existing MailService; a null from providesMail is turned into a
   * NullPointerException with the message below.
   */
  public static NetworkMail proxyProvidesMail(NetworkModule instance, MailService networkService) {
    return Preconditions.checkNotNull(
        instance.providesMail(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
