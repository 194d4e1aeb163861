/*
 * Fills the @Inject field networkPlastek of a BeanPlastek. create and the constructor keep the
 * Provider, and injectMembers passes its current value to the static setter.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkPlastek;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanPlastek
 */
public final class BeanPlastek_MembersInjector implements MembersInjector<BeanPlastek> {
    private final Provider<NetworkPlastek> networkPlastekProvider;

    public BeanPlastek_MembersInjector(Provider<NetworkPlastek> networkPlastekProvider) {
        this.networkPlastekProvider = networkPlastekProvider;
    }

    public static MembersInjector<BeanPlastek> create(Provider<NetworkPlastek> networkPlastekProvider) {
        return new BeanPlastek_MembersInjector(networkPlastekProvider);
    }

    @Override
    public void injectMembers(BeanPlastek instance) {
        injectNetworkPlastek(instance, networkPlastekProvider.get());
    }

    /**
     * This can be called on its own when the value is at hand. It overwrites any earlier
     * networkPlastek without checking it.
     */
    public static void injectNetworkPlastek(BeanPlastek instance, NetworkPlastek networkPlastek) {
        instance.networkPlastek = networkPlastek;
    }
}
