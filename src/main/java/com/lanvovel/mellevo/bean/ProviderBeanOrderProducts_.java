/*
 * Builds a ProviderBeanOrderProducts for an Android context. The constructor and rebind both run
 * init_. It first gives the bean a loading dialog and preferences for the same context, then
 * copies the context into activity and baseActivity when it is one, and only then calls init and
 * initDeps.
 */
package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProviderBeanOrderProducts_ extends ProviderBeanOrderProducts {

    private Context context_;

    private ProviderBeanOrderProducts_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanOrderProducts_ getInstance_(Context context) {
        return new ProviderBeanOrderProducts_(context);
    }

    private void init_() {
        setProviderLoading(ProviderBeanDialogLoading_.getInstance_(context_));
        preference = PreferencesBean_.getInstance_(context_);
        // A rebind to a non-Activity context keeps the previous activity, while the dialog and
        // preferences are rebuilt.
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
