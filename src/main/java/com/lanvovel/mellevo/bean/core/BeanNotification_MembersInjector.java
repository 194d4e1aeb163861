/*
 * Fills the @Inject field networkNotification of a BeanNotification from the Provider given to
 * create or the constructor. injectMembers reads the provider, while injectNetworkNotification
 * takes a ready value.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanNotification
 */
public final class BeanNotification_MembersInjector implements MembersInjector<BeanNotification> {
    private final Provider<NetworkNotification> networkNotificationProvider;

    public BeanNotification_MembersInjector(Provider<NetworkNotification> networkNotificationProvider) {
        this.networkNotificationProvider = networkNotificationProvider;
    }

    public static MembersInjector<BeanNotification> create(Provider<NetworkNotification> networkNotificationProvider) {
        return new BeanNotification_MembersInjector(networkNotificationProvider);
    }

    @Override
    public void injectMembers(BeanNotification instance) {
        // Provider.get runs on every injectMembers call, so each injection takes whatever the
        // provider returns at that moment. A null instance fails with NullPointerException inside
        // the setter.
        injectNetworkNotification(instance, networkNotificationProvider.get());
    }

    public static void injectNetworkNotification(BeanNotification instance, NetworkNotification networkNotification) {
        instance.networkNotification = networkNotification;
    }
}
