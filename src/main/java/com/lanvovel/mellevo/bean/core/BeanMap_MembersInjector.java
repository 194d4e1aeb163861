/*
 * Sets two fields of a BeanMap, networkRoute and networkStation, from two Providers kept since
 * construction. injectMembers sets both, and each static method sets one field from a value the
 * caller already has.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkRoute;
import com.lanvovel.mellevo.api.networking.NetworkStation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanMap
 */
public final class BeanMap_MembersInjector implements MembersInjector<BeanMap> {
    private final Provider<NetworkRoute> networkRouteProvider;

    private final Provider<NetworkStation> networkStationProvider;

    public BeanMap_MembersInjector(
            Provider<NetworkRoute> networkRouteProvider,
            Provider<NetworkStation> networkStationProvider) {
        this.networkRouteProvider = networkRouteProvider;
        this.networkStationProvider = networkStationProvider;
    }

    public static MembersInjector<BeanMap> create(
            Provider<NetworkRoute> networkRouteProvider,
            Provider<NetworkStation> networkStationProvider) {
        return new BeanMap_MembersInjector(networkRouteProvider, networkStationProvider);
    }

    @Override
    public void injectMembers(BeanMap instance) {
        // Route is set before station, each from its own Provider.get call. Neither value is
        // checked for null. A null instance throws NullPointerException in the first static
        // setter, after the route provider has already been asked.
        injectNetworkRoute(instance, networkRouteProvider.get());
        injectNetworkStation(instance, networkStationProvider.get());
    }

    public static void injectNetworkRoute(BeanMap instance, NetworkRoute networkRoute) {
        instance.networkRoute = networkRoute;
    }

    public static void injectNetworkStation(BeanMap instance, NetworkStation networkStation) {
        instance.networkStation = networkStation;
    }
}
