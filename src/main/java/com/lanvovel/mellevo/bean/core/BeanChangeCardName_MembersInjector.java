/*
 * Dagger member injector for BeanChangeCardName. create or the constructor stores a Provider of
 * NetworkChangeNameCard, and injectMembers pulls one value from it and assigns it to
 * changeNameCard through the static injectChangeNameCard.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkChangeNameCard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanChangeCardName
 */
public final class BeanChangeCardName_MembersInjector implements MembersInjector<BeanChangeCardName> {
    private final Provider<NetworkChangeNameCard> changeNameCardProvider;

    public BeanChangeCardName_MembersInjector(Provider<NetworkChangeNameCard> changeNameCardProvider) {
        this.changeNameCardProvider = changeNameCardProvider;
    }

    public static MembersInjector<BeanChangeCardName> create(Provider<NetworkChangeNameCard> changeNameCardProvider) {
        return new BeanChangeCardName_MembersInjector(changeNameCardProvider);
    }

    @Override
    public void injectMembers(BeanChangeCardName instance) {
        // The value is fetched here rather than in the constructor, so the provider decides
        // whether separate beans share one NetworkChangeNameCard.
        injectChangeNameCard(instance, changeNameCardProvider.get());
    }

    public static void injectChangeNameCard(BeanChangeCardName instance, NetworkChangeNameCard changeNameCard) {
        instance.changeNameCard = changeNameCard;
    }
}
