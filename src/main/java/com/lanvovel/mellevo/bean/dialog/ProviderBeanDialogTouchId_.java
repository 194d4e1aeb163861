/*
 * Ties a ProviderBeanDialogTouchId to a Context and gives it a PreferencesBean built from the same
 * context. initTouchId reads the fingerprint token from preferencesBean after a successful scan,
 * so that bean must be in place first.
 */
package com.lanvovel.mellevo.bean.dialog;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProviderBeanDialogTouchId_ extends ProviderBeanDialogTouchId {

    private Context context_;

    private ProviderBeanDialogTouchId_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanDialogTouchId_ getInstance_(Context context) {
        return new ProviderBeanDialogTouchId_(context);
    }

    private void init_() {
        // This runs first on every init_, including each rebind, so preferencesBean always follows
        // the current context, whether or not that context is an Activity.
        preferencesBean = PreferencesBean_.getInstance_(context_);
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
        if (context_ instanceof BaseActivity) {
            baseActivity = ((BaseActivity) context_);
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
