/*
 * Creates a NetworkQRType from NetworkModule.providesQRType, given a QrService obtained from a
 * provider when get is called. The module result passes through a null check, so a null return
 * becomes a NullPointerException instead of an injected null.
 */
package com.lanvovel.mellevo.api.networking;

import com.lanvovel.mellevo.api.service.QrService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesQRTypeFactory implements Factory<NetworkQRType> {
  private final NetworkModule module;

  /**
   * Read once per get, so each NetworkQRType receives whatever QrService this provider returns at
   * that moment.
   */
  private final Provider<QrService> qrServiceProvider;

  public NetworkModule_ProvidesQRTypeFactory(
      NetworkModule module, Provider<QrService> qrServiceProvider) {
    this.module = module;
    this.qrServiceProvider = qrServiceProvider;
  }

  @Override
  public NetworkQRType get() {
    return provideInstance(module, qrServiceProvider);
  }

  public static NetworkQRType provideInstance(
      NetworkModule module, Provider<QrService> qrServiceProvider) {
    return proxyProvidesQRType(module, qrServiceProvider.get());
  }

  public static NetworkModule_ProvidesQRTypeFactory create(
      NetworkModule module, Provider<QrService> qrServiceProvider) {
    // create and the constructor only store the arguments, so nothing is built until get.
    return new NetworkModule_ProvidesQRTypeFactory(module, qrServiceProvider);
  }

  public static NetworkQRType proxyProvidesQRType(
      NetworkModule instance, QrService qrService) {
    return Preconditions.checkNotNull(
        instance.providesQRType(qrService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
