/*
 * Dagger injector for the networkFAQ field of BeanFAQ. Each injectMembers call draws a NetworkFAQ
 * from the stored Provider and writes it into the field through injectNetworkFAQ.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkFAQ;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanFAQ
 */
public final class BeanFAQ_MembersInjector implements MembersInjector<BeanFAQ> {
    private final Provider<NetworkFAQ> networkFAQProvider;

    public BeanFAQ_MembersInjector(Provider<NetworkFAQ> networkFAQProvider) {
        this.networkFAQProvider = networkFAQProvider;
    }

    public static MembersInjector<BeanFAQ> create(Provider<NetworkFAQ> networkFAQProvider) {
        return new BeanFAQ_MembersInjector(networkFAQProvider);
    }

    @Override
    public void injectMembers(BeanFAQ instance) {
        injectNetworkFAQ(instance, networkFAQProvider.get());
    }

    public static void injectNetworkFAQ(BeanFAQ instance, NetworkFAQ networkFAQ) {
        // The field ends up with exactly the value passed in, with nothing checked first.
        instance.networkFAQ = networkFAQ;
    }
}
