package com.lanvovel.mellevo.adapter.service.adapter;

import android.app.Activity;
import android.content.Context;

public final class ServiceAdapter_ extends ServiceAdapter {

    private Context context_;

    private ServiceAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; nothing is shared between callers.
     */
    public static ServiceAdapter_ getInstance_(Context context) {
        return new ServiceAdapter_(context);
    }

    private void init_() {
        // The activity field is set only for an Activity context; otherwise it keeps its prior
        // value.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
    }

    /**
     * Re-runs init_ against a new context, with the same Activity-only rule.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
