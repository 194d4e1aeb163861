package com.lanvovel.mellevo.adapter.service.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that inflates item_service and injects views; create it through build().
 */
public final class ServiceItemView_ extends ServiceItemView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ServiceItemView_(Context context) {
        super(context);
        init_();
    }

    public static ServiceItemView build(Context context) {
        ServiceItemView_ instance = new ServiceItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_service, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameService = (TextViewMuseoMiddle) hasViews.internalFindViewById(R.id.text_service);
        check = (ImageView) hasViews.internalFindViewById(R.id.check);
        {
            View view_ = hasViews.internalFindViewById(R.id.item_service);
            if (view_ != null) {
                view_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ServiceItemView_.this.clickAddService();
                    }
                });
            }
        }
    }
}
