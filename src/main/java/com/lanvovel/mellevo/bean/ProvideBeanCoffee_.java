/*
 * Factory subclass that wires ProvideBeanCoffee for a context. It obtains the loading dialog bean,
 * records the context as activity and as baseActivity when it is one, then runs init and initDeps.
 */
package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProvideBeanCoffee_ extends ProvideBeanCoffee {

    private Context context_;

    private ProvideBeanCoffee_(Context context) {
        context_ = context;
        init_();
    }

    public static ProvideBeanCoffee_ getInstance_(Context context) {
        return new ProvideBeanCoffee_(context);
    }

    private void init_() {
        // The dialog bean is obtained first, so providerLoading is set before init and initDeps
        // run.
        providerLoading = ProviderBeanDialogLoading_.getInstance_(context_);
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
        // The checks are separate: a plain Activity sets only activity, and a BaseActivity sets
        // both.
        if (context_ instanceof BaseActivity) {
            baseActivity = ((BaseActivity) context_);
        }
        // init and initDeps run only after every field above has been assigned.
        init();
        initDeps();
    }

    /**
     * rebind repeats all set-up; a non-Activity context leaves the previous activity and
     * baseActivity in place.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
