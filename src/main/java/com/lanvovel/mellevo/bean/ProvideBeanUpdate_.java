/*
 * Creates a ProvideBeanUpdate for a Context. init_ first assigns the preference and update-dialog
 * beans that checkUpdate uses, then sets activity and baseActivity when the context has those
 * types, and finally runs init and initDeps. rebind stores a new context and repeats these steps.
 */
package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogUpdate_;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProvideBeanUpdate_ extends ProvideBeanUpdate {

    private Context context_;

    private ProvideBeanUpdate_(Context context) {
        context_ = context;
        init_();
    }

    public static ProvideBeanUpdate_ getInstance_(Context context) {
        return new ProvideBeanUpdate_(context);
    }

    private void init_() {
        // These must be set before checkUpdate runs, because its callback dereferences both with
        // !! and throws if either is null.
        preferencesBean = PreferencesBean_.getInstance_(context_);
        dialogUpdate = ProviderBeanDialogUpdate_.getInstance_(context_);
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
