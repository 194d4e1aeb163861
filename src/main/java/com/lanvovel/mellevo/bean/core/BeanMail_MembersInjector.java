/*
 * Fills the @Inject field networkMail of a BeanMail from the Provider stored at construction.
 * injectMembers reads the provider, and the static injectNetworkMail assigns a ready value
 * directly.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkMail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanMail
 */
public final class BeanMail_MembersInjector implements MembersInjector<BeanMail> {
    private final Provider<NetworkMail> networkMailProvider;

    public BeanMail_MembersInjector(Provider<NetworkMail> networkMailProvider) {
        this.networkMailProvider = networkMailProvider;
    }

    public static MembersInjector<BeanMail> create(Provider<NetworkMail> networkMailProvider) {
        return new BeanMail_MembersInjector(networkMailProvider);
    }

    @Override
    public void injectMembers(BeanMail instance) {
        // Each call gets a fresh value from the provider and overwrites whatever networkMail held
        // before.
        injectNetworkMail(instance, networkMailProvider.get());
    }

    public static void injectNetworkMail(BeanMail instance, NetworkMail networkMail) {
        instance.networkMail = networkMail;
    }
}
