/*
 * Completes FuelItemView. build() constructs the row, registers it for view-change events and
 * forces onFinishInflate. That call inflates the item layout once and lets onViewChanged bind the
 * name and check views and wire the row's tap to clickAddService.
 */
package com.lanvovel.mellevo.adapter.fuel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.views.TextViewMuseoMiddle;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FuelItemView_ extends FuelItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Prevents the item layout from being inflated twice when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FuelItemView_(Context context) {
        super(context);
        init_();
    }

    public static FuelItemView build(Context context) {
        FuelItemView_ instance = new FuelItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_fuel, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration is routed to this view's own notifier by making it the static current one,
        // then the previous notifier is restored; nothing is notified until inflation.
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
            // If the layout has no item_service view, the tap handler is not attached, and
            // clickAddService is then not reached by touch.
            if (view_ != null) {
                view_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FuelItemView_.this.clickAddService();
                    }

                });
            }
        }
    }
}
