/*
 * Supplies the Retrofit instance to the dependency graph: get() passes the held module to
 * provideInstance, which calls NetworkModule.provideCall once per request. A null from that method
 * becomes a NullPointerException with the message below, so callers only ever receive a Retrofit
 * object.
 */
package com.lanvovel.mellevo.api.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Dagger factory for Retrofit, built by NetworkModule.provideCall.
 * Nothing is cached here.
 */
public final class NetworkModule_ProvideCallFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideCallFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(NetworkModule module) {
    return proxyProvideCall(module);
  }

  public static NetworkModule_ProvideCallFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCallFactory(module);
  }

  public static Retrofit proxyProvideCall(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCall(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
