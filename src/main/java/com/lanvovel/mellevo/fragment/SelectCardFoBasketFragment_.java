/*
 * Attaches SelectCardFoBasketFragment to the lifecycle and carries its order argument. The
 * builder's order method stores the order in the argument bundle under ORDER_ARG, and init_ reads
 * it back together with the bean injection before super.onCreate. onViewCreated then triggers
 * onViewChanged, which wires the clicks, passes the RecyclerView to bindAdapter and sets up the
 * toolbar. onActivityResult forwards request code 991 to onResult, and onResume logs a screen
 * event.
 */
package com.lanvovel.mellevo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.OrderPayBasket;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_;
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard_;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard_;

import ic.android.platformservices.analytics.LogAnalyticsScreenStartKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCardFoBasketFragment_
    extends SelectCardFoBasketFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's order method and injectFragmentArguments_; the order
     * arrives only if both use it.
     */
    public final static String ORDER_ARG = "order";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ targets it, then restores
        // the old one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no content view is held.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the superclass returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_select_card, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The RecyclerView is passed as a local rather than kept in a field, so only the toolbar
        // views need clearing here.
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected first, so order is set before the views bind and bindAdapter
        // reads its amount.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanCreditCard = ProviderBeanCreditCard_.getInstance_(getActivity());
        provideBeanWayForPay = ProvideBeanWayForPay_.getInstance_(getActivity());
        providerBeanBonusCard = ProviderBeanBonusCard_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectCardFoBasketFragment_ .FragmentBuilder_ builder() {
        return new SelectCardFoBasketFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        toolbarContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer));
        // Kept as a local and handed straight to bindAdapter.
        RecyclerView recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        View view_root_add_new_card = hasViews.internalFindViewById(R.id.root_add_new_card);
        if (view_root_click_noting!= null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectCardFoBasketFragment_ .this.clickNoting();
                }

            });
        }
        if (view_root_add_new_card!= null) {
            view_root_add_new_card.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SelectCardFoBasketFragment_ .this.clickAddNewCard();
                }

            });
        }
        // Here the adapter is bound before the toolbar is initialised, the reverse of the personal
        // cabinet screen's order.
        bindAdapter(recyclerView);
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no order key, order keeps its current value, which is null for a
        // freshly built fragment.
        if (args_!= null) {
            if (args_.containsKey(ORDER_ARG)) {
                order = ((OrderPayBasket) args_.getParcelable(ORDER_ARG));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then only request code 991 is routed to onResult; every other code
        // reaches only the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 991:
                onResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        LogAnalyticsScreenStartKt.logAnalyticsScreenStartEvent(requireActivity(), "buta_card_selection");
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectCardFoBasketFragment_ .FragmentBuilder_, SelectCardFoBasketFragment>
    {


        @Override
        public SelectCardFoBasketFragment build() {
            SelectCardFoBasketFragment_ fragment_ = new SelectCardFoBasketFragment_();
            // The bundle holds whatever order(...) put in, and it is read back during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the order as a Parcelable in the arguments, which are kept when the fragment is
         * recreated.
         */
        public SelectCardFoBasketFragment_ .FragmentBuilder_ order(OrderPayBasket order) {
            args.putParcelable(ORDER_ARG, order);
            return this;
        }

    }

}
