/*
 * Builds a ProviderBeanNotificationFCM for an Android context; the constructor and rebind both run
 * init_, which copies the context into activity and baseActivity when it is one, then calls init
 * and then initDeps.
 */
package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProviderBeanNotificationFCM_ extends ProviderBeanNotificationFCM {

    private Context context_;

    private ProviderBeanNotificationFCM_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanNotificationFCM_ getInstance_(Context context) {
        return new ProviderBeanNotificationFCM_(context);
    }

    private void init_() {
        // A context that is not an Activity leaves both fields unchanged, so rebind keeps the
        // previous activity.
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
