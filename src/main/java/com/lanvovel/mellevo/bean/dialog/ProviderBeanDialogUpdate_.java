package com.lanvovel.mellevo.bean.dialog;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProviderBeanDialogUpdate_ extends ProviderBeanDialogUpdate {

    private Context context_;

    private ProviderBeanDialogUpdate_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanDialogUpdate_ getInstance_(Context context) {
        return new ProviderBeanDialogUpdate_(context);
    }

    private void init_() {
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
