/*
 * Builds the station-info bean from a context, a view holding the station layout and a rating,
 * then wires its views, helper beans and activity references. The constructor passes the rating to
 * the superclass first, finds three views inside the given view, then runs init_. rebind reruns
 * only init_, so it swaps the context-derived fields but keeps the views found at construction.
 */
package com.lanvovel.mellevo.bean.map;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_.
 */
public final class ProvideBeanByIdStation_ extends ProvideBeanByIdStation {

    private Context context_;

    private ProvideBeanByIdStation_(Context context, View subject, float rating) {
        super(rating);
        context_ = context;
        // A missing id leaves the field null rather than throwing.
        gridView = subject.findViewById(R.id.gridView);
        gridViewServices = subject.findViewById(R.id.gridViewServices);
        ratingBar = subject.findViewById(R.id.ratingBar1);
        init_();
    }

    public static ProvideBeanByIdStation_ getInstance_(Context context, View subject, float rating) {
        return new ProvideBeanByIdStation_(context, subject, rating);
    }

    private void init_() {
        // Each init_ call, including one from rebind, fetches the helper beans again for the
        // current context.
        providerBeanNearestStationInfo = ProviderBeanNearestStationInfo_.getInstance_(context_);
        providerLoading = ProviderBeanDialogLoading_.getInstance_(context_);
        // A context that is not an Activity leaves activity as it was, and a context that is not a
        // BaseActivity leaves baseActivity as it was.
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
