/*
 * Fills the @Inject field networkUpdate of a BeanUpdate. The Provider given to create or the
 * constructor is asked once per injectMembers call, and its value goes to the static setter.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanUpdate
 */
public final class BeanUpdate_MembersInjector implements MembersInjector<BeanUpdate> {
    private final Provider<NetworkUpdate> networkUpdateProvider;

    public BeanUpdate_MembersInjector(Provider<NetworkUpdate> networkUpdateProvider) {
        this.networkUpdateProvider = networkUpdateProvider;
    }

    public static MembersInjector<BeanUpdate> create(Provider<NetworkUpdate> networkUpdateProvider) {
        return new BeanUpdate_MembersInjector(networkUpdateProvider);
    }

    @Override
    public void injectMembers(BeanUpdate instance) {
        injectNetworkUpdate(instance, networkUpdateProvider.get());
    }

    /**
     * This is a plain assignment with no null check on either argument. A null instance throws
     * NullPointerException.
     */
    public static void injectNetworkUpdate(BeanUpdate instance, NetworkUpdate networkUpdate) {
        instance.networkUpdate = networkUpdate;
    }
}
