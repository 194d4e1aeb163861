/*
 * Fills the @Inject field networkFuel of a BeanFuel with the value its Provider gives.
 * injectMembers does this for an instance, and the static injectNetworkFuel sets a value the
 * caller already has.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkFuel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanFuel
 */
public final class BeanFuel_MembersInjector implements MembersInjector<BeanFuel> {
    private final Provider<NetworkFuel> networkFuelProvider;

    public BeanFuel_MembersInjector(Provider<NetworkFuel> networkFuelProvider) {
        this.networkFuelProvider = networkFuelProvider;
    }

    public static MembersInjector<BeanFuel> create(Provider<NetworkFuel> networkFuelProvider) {
        return new BeanFuel_MembersInjector(networkFuelProvider);
    }

    @Override
    public void injectMembers(BeanFuel instance) {
        // Provider.get runs on every call, so injecting the same bean twice asks the provider
        // twice and overwrites the field.
        injectNetworkFuel(instance, networkFuelProvider.get());
    }

    public static void injectNetworkFuel(BeanFuel instance, NetworkFuel networkFuel) {
        instance.networkFuel = networkFuel;
    }
}
