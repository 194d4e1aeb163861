/*
 * Factory subclass that builds ProvideBeanFeedback with the screen's RatingBar and review field.
 * It then records the context as activity and as baseActivity when it matches, and runs init and
 * initDeps.
 */
package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;
import android.widget.RatingBar;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import ic.android.ui.view.edittext.EditText;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProvideBeanFeedback_ extends ProvideBeanFeedback {

    private Context context_;

    /**
     * The views are assigned before init_, so the lateinit properties already hold values when
     * init and initDeps run.
     */
    private ProvideBeanFeedback_(Context context, RatingBar ratingBar, EditText review) {
        context_ = context;
        this.ratingBar = ratingBar;
        this.review = review;
        init_();
    }

    public static ProvideBeanFeedback_ getInstance_(Context context, RatingBar ratingBar, EditText review) {
        return new ProvideBeanFeedback_(context, ratingBar, review);
    }

    private void init_() {
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
        // A plain Activity sets only activity; baseActivity stays unset unless the context is a
        // BaseActivity.
        if (context_ instanceof BaseActivity) {
            baseActivity = ((BaseActivity) context_);
        }
        init();
        initDeps();
    }

    /**
     * rebind swaps the context and repeats set-up, but it keeps the views given at construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
