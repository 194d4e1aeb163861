/*
 * Sets BeanBonus.networkBonusCard for Dagger. The injector keeps a Provider of NetworkBonusCard,
 * and injectMembers asks it for a value on every call, then writes the public field through the
 * static injectNetworkBonusCard.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkBonusCard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanBonus
 */
public final class BeanBonus_MembersInjector implements MembersInjector<BeanBonus> {
    private final Provider<NetworkBonusCard> networkBonusCardProvider;

    public BeanBonus_MembersInjector(Provider<NetworkBonusCard> networkBonusCardProvider) {
        this.networkBonusCardProvider = networkBonusCardProvider;
    }

    public static MembersInjector<BeanBonus> create(Provider<NetworkBonusCard> networkBonusCardProvider) {
        return new BeanBonus_MembersInjector(networkBonusCardProvider);
    }

    @Override
    public void injectMembers(BeanBonus instance) {
        // Injecting the same bean twice replaces the field with whatever the provider returns the
        // second time.
        injectNetworkBonusCard(instance, networkBonusCardProvider.get());
    }

    public static void injectNetworkBonusCard(BeanBonus instance, NetworkBonusCard networkBonusCard) {
        instance.networkBonusCard = networkBonusCard;
    }
}
