/*
 * Binds ProviderBeanNearestStationInfo to a Context: getInstance_ makes a new instance per call,
 * and init_, run at construction and on rebind, copies the context into baseActivity and activity
 * when it has those types.
 */
package com.lanvovel.mellevo.bean.map;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;

public final class ProviderBeanNearestStationInfo_
        extends ProviderBeanNearestStationInfo {

    private Context context_;

    private ProviderBeanNearestStationInfo_(Context context) {
        context_ = context;
        init_();
    }

    public static ProviderBeanNearestStationInfo_ getInstance_(Context context) {
        return new ProviderBeanNearestStationInfo_(context);
    }

    /**
     * Fields are only set, never cleared, so a rebind to a non-Activity context keeps the earlier
     * values.
     */
    private void init_() {
        if (context_ instanceof BaseActivity) {
            baseActivity = ((BaseActivity) context_);
        }
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
