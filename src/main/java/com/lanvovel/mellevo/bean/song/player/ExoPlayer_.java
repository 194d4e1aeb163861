package com.lanvovel.mellevo.bean.song.player;

import android.app.Activity;
import android.content.Context;

import com.lanvovel.mellevo.activity.core.BaseActivity;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ExoPlayer_ extends ExoPlayer {

    private Context context_;

    private ExoPlayer_(Context context) {
        context_ = context;
        init_();
    }

    public static ExoPlayer_ getInstance_(Context context) {
        return new ExoPlayer_(context);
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
