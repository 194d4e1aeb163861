/*
 * Builds a ProviderBeanRegister for an Android context. The constructor and rebind both run init_.
 * It assigns the navigation bean, the add-doner, info, network-info and loading dialogs, and the
 * preferences, all for the same context. It then sets activity and baseActivity when the context
 * is one, and last calls init and initDeps.
 */
package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogAddDoner_;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogInfo_;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogNetworkInfo_;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProviderBeanRegister_ extends ProviderBeanRegister {

    private Context context_;

    private ProviderBeanRegister_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanRegister_ getInstance_(Context context) {
        return new ProviderBeanRegister_(context);
    }

    private void init_() {
        // These six helpers are assigned before init runs, so init and initDeps already find them
        // set.
        provideBeanNavigation = ProvideBeanNavigation_.getInstance_(context_);
        providerBeanDialogAddDoner = ProviderBeanDialogAddDoner_.getInstance_(context_);
        providerBeanDialogInfo = ProviderBeanDialogInfo_.getInstance_(context_);
        providerNetworkInfo = ProviderBeanDialogNetworkInfo_.getInstance_(context_);
        providerLoading = ProviderBeanDialogLoading_.getInstance_(context_);
        preferencesBean = PreferencesBean_.getInstance_(context_);
        // A non-Activity context leaves activity and baseActivity unchanged, so a rebind to one
        // keeps the previous activity.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
        if (context_ instanceof BaseActivity) {
            baseActivity = ((BaseActivity) context_);
        }
        init();
        initDeps();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
