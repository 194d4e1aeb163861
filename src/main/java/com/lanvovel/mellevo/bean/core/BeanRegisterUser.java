package com.lanvovel.mellevo.bean.core;

import com.lanvovel.mellevo.api.deps.DaggerDeps;
import com.lanvovel.mellevo.api.deps.Deps;
import com.lanvovel.mellevo.api.networking.NetworkModule;
import com.lanvovel.mellevo.api.networking.NetworkLogin;
import com.lanvovel.mellevo.bean.preference.PreferencesBean;
import com.lanvovel.mellevo.io.impl.socarapi.MellevoApiBaseUrlKt;

import java.io.File;

import javax.inject.Inject;

/**
 * Base of the beans that call NetworkLogin: init() builds the Dagger component, and a subclass fills
 * networkLogin by passing itself to deps.inject.
 */
public abstract class BeanRegisterUser extends Bean {

    @Inject
    public NetworkLogin networkLogin;

    public PreferencesBean preferencesBean;

    protected Deps deps;

    /**
     * activity must be set. The responses cache is shared with the other beans, and the base URL
     * gets the trailing "/" Retrofit needs.
     */
    public void init() {
        deps = DaggerDeps.builder()
                .networkModule(new NetworkModule(
                        new File(activity.getCacheDir(), "responses"),
                        MellevoApiBaseUrlKt.getMellevoApiBaseUrl() + "/",
                        activity))
                .build();
    }
}
