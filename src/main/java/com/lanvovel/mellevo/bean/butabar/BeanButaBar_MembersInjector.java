/*
 * Fills the networkButaBar field of a BeanButaBar for Dagger. It holds a Provider, and each
 * injectMembers call takes one value from it and stores it through injectNetworkButaBar, a static
 * setter that also works with a value already in hand.
 */
package com.lanvovel.mellevo.bean.butabar;

import com.lanvovel.mellevo.api.networking.NetworkButaBar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanButaBar
 */
public final class BeanButaBar_MembersInjector implements MembersInjector<BeanButaBar> {
    private final Provider<NetworkButaBar> networkButaBarProvider;

    public BeanButaBar_MembersInjector(Provider<NetworkButaBar> networkButaBarProvider) {
        this.networkButaBarProvider = networkButaBarProvider;
    }

    public static MembersInjector<BeanButaBar> create(Provider<NetworkButaBar> networkButaBarProvider) {
        return new BeanButaBar_MembersInjector(networkButaBarProvider);
    }

    @Override
    public void injectMembers(BeanButaBar instance) {
        // get runs on each injection, not when the injector is made.
        injectNetworkButaBar(instance, networkButaBarProvider.get());
    }

    public static void injectNetworkButaBar(BeanButaBar instance, NetworkButaBar networkButaBar) {
        instance.networkButaBar = networkButaBar;
    }
}
