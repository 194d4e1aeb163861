/*
 * Hooks WayForPayFragment into the AndroidAnnotations lifecycle. onCreate injects the navigation
 * and add-card beans and reads the optional card argument. onCreateView inflates the same payment
 * layout as the 3-D Secure screen, and onViewCreated triggers onViewChanged. onViewChanged binds
 * the toolbar views and the WebView, hooks the root click, sets up the toolbar and then hands
 * everything to the add-card bean through setUI.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanAddCard_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WayForPayFragment_
        extends WayForPayFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The builder's card setter and injectFragmentArguments_ share this key.
     */
    public static final String CARD_ARG = "card";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must reach this fragment's notifier, so it is made current for
        // that call and the previous notifier is restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // card and both beans are set before the superclass onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only if the superclass supplies no view; the layout is shared with the 3-D
            // Secure fragment, so both bind the same WebView id.
            contentView_ = inflater.inflate(R.layout.fragment_way_for_pay, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view tree; onViewChanged binds the fields again for a new view.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        webView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read on every onCreate, so a recreated fragment regains card from its restored
        // arguments.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        ProviderBeanAddCard = ProviderBeanAddCard_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer);
        // Bound before setUI, which passes it to the add-card bean.
        webView = hasViews.internalFindViewById(R.id.webWayForPay);
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        if (view_root_click_noting != null) {
            // Only set if the layout has this id.
            view_root_click_noting.setOnClickListener((view_) -> {
                    clickNoting();
                });
        }
        initView();
        // Runs last, after initView and after all view lookups.
        setUI();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves card null; a Parcelable of another type under this key fails
            // the cast.
            if (args.containsKey(CARD_ARG)) {
                card = ((Card) args.getParcelable(CARD_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, WayForPayFragment> {


        @Override
        public WayForPayFragment build() {
            WayForPayFragment_ fragment_ = new WayForPayFragment_();
            // The bundle carries the card put by the setter below, if any.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the same builder for chaining, for example builder().card(c).build().
         */
        public FragmentBuilder_ card(Card card) {
            args.putParcelable(CARD_ARG, card);
            return this;
        }
    }
}
