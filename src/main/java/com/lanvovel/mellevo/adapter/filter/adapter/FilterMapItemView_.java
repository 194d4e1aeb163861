/*
 * Gives FilterMapItemView its content. build() constructs the view, and its init_ registers it for
 * view-change events and injects the navigation bean. build() then forces onFinishInflate, so the
 * chip layout is inflated and onViewChanged resolves the checkbox.
 */
package com.lanvovel.mellevo.adapter.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterMapItemView_ extends FilterMapItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so later onFinishInflate calls skip inflating the chip layout a
     * second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterMapItemView_(Context context) {
        super(context);
        init_();
    }

    public static FilterMapItemView build(Context context) {
        FilterMapItemView_ instance = new FilterMapItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.chip_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to onViewChangedNotifier_ by making it the static current notifier
        // briefly, and the old notifier is put back at once. No notification is sent here, so
        // checkBox stays unset until inflation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        provideBeanNavigation = ProvideBeanNavigation_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        checkBox = (CheckBox) hasViews.internalFindViewById(R.id.chip_checkbox);
    }
}
