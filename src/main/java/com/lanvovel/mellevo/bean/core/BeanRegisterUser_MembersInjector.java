/*
 * Fills networkLogin, the only @Inject field of a BeanRegisterUser, from a stored Provider.
 * injectMembers gets the value and the static setter assigns it.
 */
package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.networking.NetworkLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see BeanRegisterUser
 */
public final class BeanRegisterUser_MembersInjector implements MembersInjector<BeanRegisterUser> {
    private final Provider<NetworkLogin> networkLoginProvider;

    public BeanRegisterUser_MembersInjector(Provider<NetworkLogin> networkLoginProvider) {
        this.networkLoginProvider = networkLoginProvider;
    }

    public static MembersInjector<BeanRegisterUser> create(Provider<NetworkLogin> networkLoginProvider) {
        return new BeanRegisterUser_MembersInjector(networkLoginProvider);
    }

    @Override
    public void injectMembers(BeanRegisterUser instance) {
        // preferencesBean is not set here because it carries no @Inject, so it keeps whatever
        // value it had before injection.
        injectNetworkLogin(instance, networkLoginProvider.get());
    }

    public static void injectNetworkLogin(BeanRegisterUser instance, NetworkLogin networkLogin) {
        instance.networkLogin = networkLogin;
    }
}
