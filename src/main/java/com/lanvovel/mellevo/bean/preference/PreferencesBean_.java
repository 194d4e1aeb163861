/*
 * Creates a PreferencesBean for a Context and opens its preference store when the context is an
 * Activity.
 */
package com.lanvovel.mellevo.bean.preference;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class PreferencesBean_
        extends PreferencesBean {

    private Context context_;

    private PreferencesBean_(Context context) {
        context_ = context;
        init_();
    }

    public static PreferencesBean_ getInstance_(Context context) {
        return new PreferencesBean_(context);
    }

    /**
     * A non-Activity context only logs a warning; init() still runs if activity was set by an
     * earlier bind, so the store may stay tied to the old Activity.
     */
    private void init_() {
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("PreferencesBean_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
        if (activity != null) {
            init();
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
