package com.lanvovel.mellevo.adapter.history.adapter;

import android.content.Context;
import android.view.View;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseo;
import com.lanvovel.mellevo.views.TextViewMuseoBold;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that inflates item_history and injects views; create it through build().
 */
public final class HistoryItemView_ extends HistoryItemView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HistoryItemView_(Context context) {
        super(context);
        init_();
    }

    public static HistoryItemView build(Context context) {
        HistoryItemView_ instance = new HistoryItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_history, this);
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
        name = (TextViewMuseo) hasViews.internalFindViewById(R.id.name);
        price = (TextViewMuseoBold) hasViews.internalFindViewById(R.id.price);
        bonus = (TextViewMuseoBold) hasViews.internalFindViewById(R.id.bonus);
    }
}
