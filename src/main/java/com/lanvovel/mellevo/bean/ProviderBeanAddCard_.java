package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProviderBeanAddCard_ extends ProviderBeanAddCard {

    private Context context_;

    private ProviderBeanAddCard_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanAddCard_ getInstance_(Context context) {
        return new ProviderBeanAddCard_(context);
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
