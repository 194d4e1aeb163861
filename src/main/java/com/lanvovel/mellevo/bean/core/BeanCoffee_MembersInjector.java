/*
 * Gives a BeanCoffee its networkCoffee for Dagger. The injector keeps only the Provider;
 * injectMembers calls get on it and hands the result to injectNetworkCoffee, which sets the public
 * field.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkCoffee;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanCoffee
 */
public final class BeanCoffee_MembersInjector implements MembersInjector<BeanCoffee> {
    private final Provider<NetworkCoffee> networkCoffeeProvider;

    public BeanCoffee_MembersInjector(Provider<NetworkCoffee> networkCoffeeProvider) {
        this.networkCoffeeProvider = networkCoffeeProvider;
    }

    public static MembersInjector<BeanCoffee> create(Provider<NetworkCoffee> networkCoffeeProvider) {
        return new BeanCoffee_MembersInjector(networkCoffeeProvider);
    }

    @Override
    public void injectMembers(BeanCoffee instance) {
        injectNetworkCoffee(instance, networkCoffeeProvider.get());
    }

    /**
     * Static, so a caller that already holds a NetworkCoffee can set it without building an
     * injector.
     */
    public static void injectNetworkCoffee(BeanCoffee instance, NetworkCoffee networkCoffee) {
        instance.networkCoffee = networkCoffee;
    }
}
