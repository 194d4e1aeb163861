/*
 * Injects NetworkFeedback into BeanFeedback.networkFeedback for Dagger. The Provider passed to
 * create or to the constructor is held in a final field. injectMembers asks it for a value each
 * time and sets the field through the static injectNetworkFeedback.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkFeedback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanFeedback
 */
public final class BeanFeedback_MembersInjector implements MembersInjector<BeanFeedback> {
    private final Provider<NetworkFeedback> networkFeedbackProvider;

    public BeanFeedback_MembersInjector(Provider<NetworkFeedback> networkFeedbackProvider) {
        this.networkFeedbackProvider = networkFeedbackProvider;
    }

    public static MembersInjector<BeanFeedback> create(Provider<NetworkFeedback> networkFeedbackProvider) {
        return new BeanFeedback_MembersInjector(networkFeedbackProvider);
    }

    @Override
    public void injectMembers(BeanFeedback instance) {
        // Until a bean has been through this call, its networkFeedback holds null.
        injectNetworkFeedback(instance, networkFeedbackProvider.get());
    }

    public static void injectNetworkFeedback(BeanFeedback instance, NetworkFeedback networkFeedback) {
        instance.networkFeedback = networkFeedback;
    }
}
