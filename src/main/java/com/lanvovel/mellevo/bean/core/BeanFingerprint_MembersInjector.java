/*
 * Dagger member injector that sets BeanFingerprint.networkFingerprint. It stores a Provider of
 * NetworkFingerprint, and each injectMembers call takes one value from it and assigns it through
 * the static injectNetworkFingerprint.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkFingerprint;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanFingerprint
 */
public final class BeanFingerprint_MembersInjector implements MembersInjector<BeanFingerprint> {
    private final Provider<NetworkFingerprint> networkFingerprintProvider;

    public BeanFingerprint_MembersInjector(Provider<NetworkFingerprint> networkFingerprintProvider) {
        this.networkFingerprintProvider = networkFingerprintProvider;
    }

    public static MembersInjector<BeanFingerprint> create(Provider<NetworkFingerprint> networkFingerprintProvider) {
        return new BeanFingerprint_MembersInjector(networkFingerprintProvider);
    }

    @Override
    public void injectMembers(BeanFingerprint instance) {
        // Until this runs, networkFingerprint keeps its Java default of null, and each later call
        // overwrites it.
        injectNetworkFingerprint(instance, networkFingerprintProvider.get());
    }

    public static void injectNetworkFingerprint(BeanFingerprint instance, NetworkFingerprint networkFingerprint) {
        instance.networkFingerprint = networkFingerprint;
    }
}
