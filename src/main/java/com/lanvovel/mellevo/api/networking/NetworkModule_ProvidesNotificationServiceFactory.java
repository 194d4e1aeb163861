/*
 * Supplies a NotificationService for injection by obtaining Retrofit from its provider and handing
 * it to the module's providesNotificationService. Nothing is stored between calls, so repeated
 * get() calls reach the provider and the module each time.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesNotificationServiceFactory
    implements Factory<NotificationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesNotificationServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NotificationService provideInstance(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is obtained only when an instance is requested, not when the factory is created.
    return proxyProvidesNotificationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesNotificationServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesNotificationServiceFactory(module, retrofitProvider);
  }

  public static NotificationService proxyProvidesNotificationService(
      NetworkModule instance, Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException with this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(
        instance.providesNotificationService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
