/*
 * Builds a credit-card list item on top of CardItemView with AndroidAnnotations. The constructor
 * injects the navigation and card-info dialog beans and registers the view for view-change events.
 * build() then calls onFinishInflate, which inflates the item layout into this view, and
 * onViewChanged copies the inflated children into the parent's fields. The fields are only usable
 * after that inflation step, which build() guarantees.
 */
package com.lanvovel.mellevo.adapter.card.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogInfoCard_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardItemView_ extends CardItemView
    implements HasViews, OnViewChangedListener {

    /**
     * Guards inflation, so a second onFinishInflate call, from build() or from the framework, only
     * reaches the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CardItemView_(CardAdapter adapter, Context context) {
        super(context);
        init_();
    }

    public static CardItemView build(CardAdapter adapter, Context context) {
        CardItemView_ instance = new CardItemView_( adapter, context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_credit_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own while registering, so the
        // registration lands on onViewChangedNotifier_. The previous notifier is then restored, so
        // views built later are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        provideBeanNavigation = ProvideBeanNavigation_.getInstance_(getContext());
        providerBeanDialogInfoCard = ProviderBeanDialogInfoCard_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs onViewChanged before any layout is inflated, so the lookups find no children
        // yet; real views are bound on the later notification from onFinishInflate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.card_num);
        imageShares = (ImageView) hasViews.internalFindViewById(R.id.card_type);
        gPayButton = (ImageView) hasViews.internalFindViewById(R.id.g_pay);
        layout = (RelativeLayout) hasViews.internalFindViewById(R.id.root_card);
        viewLevel = hasViews.internalFindViewById(R.id.level);
        bonus = (TextView) hasViews.internalFindViewById(R.id.bonus);
    }

    private Fragment findSupportFragmentByTag(String tag) {
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            return fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
        }
        return null;
    }
}
