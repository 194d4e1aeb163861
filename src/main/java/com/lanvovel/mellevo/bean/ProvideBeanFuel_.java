package com.lanvovel.mellevo.bean;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.lanvovel.mellevo.R;

import com.lanvovel.mellevo.activity.core.BaseActivity;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that sets the bean up for the context it is created with; get it through
 * getInstance_. Its station views are bound when the screen that creates it has its views.
 */
public final class ProvideBeanFuel_ extends ProvideBeanFuel implements OnViewChangedListener {

    private Context context_;

    private ProvideBeanFuel_(Context context) {
        context_ = context;
        init_();
    }

    public static ProvideBeanFuel_ getInstance_(Context context) {
        return new ProvideBeanFuel_(context);
    }

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        providerLoading = ProviderBeanDialogLoading_.getInstance_(context_);
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
        if (context_ instanceof BaseActivity) {
            baseActivity = ((BaseActivity) context_);
        }
        init();
        initDeps();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        idStation = hasViews.internalFindViewById(R.id.stations_id);
        station = hasViews.internalFindViewById(R.id.station_location);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
