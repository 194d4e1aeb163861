/*
 * Fills the @Inject field networkQRType of a BeanQRType with the value of a stored Provider.
 * injectMembers gets the value and hands it to the static setter, which can also be called
 * directly.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkQRType;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanQRType
 */
public final class BeanQRType_MembersInjector implements MembersInjector<BeanQRType> {
    private final Provider<NetworkQRType> networkQRTypeProvider;

    public BeanQRType_MembersInjector(Provider<NetworkQRType> networkQRTypeProvider) {
        this.networkQRTypeProvider = networkQRTypeProvider;
    }

    public static MembersInjector<BeanQRType> create(Provider<NetworkQRType> networkQRTypeProvider) {
        return new BeanQRType_MembersInjector(networkQRTypeProvider);
    }

    @Override
    public void injectMembers(BeanQRType instance) {
        // Each call asks the provider anew and overwrites the field.
        injectNetworkQRType(instance, networkQRTypeProvider.get());
    }

    public static void injectNetworkQRType(BeanQRType instance, NetworkQRType networkQRType) {
        instance.networkQRType = networkQRType;
    }
}
