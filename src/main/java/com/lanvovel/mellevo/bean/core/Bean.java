package com.lanvovel.mellevo.bean.core;

import android.app.Activity;

import com.lanvovel.mellevo.activity.core.BaseActivity;

/**
 * Base of the AndroidAnnotations beans: the generated Foo_ subclass fills activity and baseActivity
 * from the context the bean was created with.
 */
public abstract class Bean {

    protected Activity activity;

    protected BaseActivity baseActivity;

    public void applyActivity(Activity activity) {
        this.activity = activity;
    }
}
