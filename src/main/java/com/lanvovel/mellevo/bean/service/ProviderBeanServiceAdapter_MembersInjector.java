/*
 * Dagger member injector for ProviderBeanServiceAdapter: it takes a NetworkStation from its
 * provider and writes it to the instance's networkStation field, which code in the same package
 * can reach directly.
 */
package com.lanvovel.mellevo.bean.service;

import com.lanvovel.mellevo.api.networking.NetworkStation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see ProviderBeanServiceAdapter
 */
public final class ProviderBeanServiceAdapter_MembersInjector
        implements MembersInjector<ProviderBeanServiceAdapter> {
    private final Provider<NetworkStation> networkStationProvider;

    public ProviderBeanServiceAdapter_MembersInjector(
            Provider<NetworkStation> networkStationProvider) {
        this.networkStationProvider = networkStationProvider;
    }

    public static MembersInjector<ProviderBeanServiceAdapter> create(
            Provider<NetworkStation> networkStationProvider) {
        return new ProviderBeanServiceAdapter_MembersInjector(networkStationProvider);
    }

    @Override
    public void injectMembers(ProviderBeanServiceAdapter instance) {
        // Asks the provider anew on each injection, so whether instances are shared depends on the
        // provider's scope.
        injectNetworkStation(instance, networkStationProvider.get());
    }

    public static void injectNetworkStation(
            ProviderBeanServiceAdapter instance, NetworkStation networkStation) {
        instance.networkStation = networkStation;
    }
}
