/*
 * Adds lifecycle wiring to SelectCardFragment for fuel purchases. onCreate reads the "fuel"
 * argument and looks up four bean instances before the base class runs. The root view comes from
 * fragment_select_card, and after onViewCreated the notifier triggers onViewChanged to bind the
 * toolbar, the click targets and the card list, then run init. Each resume logs a screen-start
 * analytics event, and FragmentBuilder_ is the way to pass a Fuel into the arguments.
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
import com.lanvovel.mellevo.api.models.Fuel;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_;
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard_;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard_;

import ic.android.platformservices.analytics.LogAnalyticsScreenStartKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCardFragment_ extends SelectCardFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Same key that injectFragmentArguments_ and the builder write as the literal "fuel".
     */
    public static final String FUEL_ARG = "fuel";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root view between onCreateView and onDestroyView; internalFindViewById searches
     * only this view.
     */
    private View contentView_;

    public SelectCardFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ current so that the registration inside init_ lands on it,
        // then restores the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so fuel and the beans are set when base creation code
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * With no root view, every lookup yields null.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view returned here becomes contentView_, the tree that the later lookups search.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater
                    .inflate(R.layout.fragment_select_card, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the stale view references after the base teardown; a new view sets them again.
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanCreditCard = ProviderBeanCreditCard_.getInstance_(getActivity());
        provideBeanWayForPay = ProvideBeanWayForPay_.getInstance_(getActivity());
        providerBeanBonusCard = ProviderBeanBonusCard_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatches to onViewChanged once contentView_ is available.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectCardFragment_.FragmentBuilder_ builder() {
        return new SelectCardFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Click targets not found in the layout are skipped. The list and the toolbar are bound
        // before bindAdapter and init use them.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer);
        RecyclerView rv = (RecyclerView) hasViews.internalFindViewById(R.id.rv);
        View noting = hasViews.internalFindViewById(R.id.root_click_noting);
        View addNewCard = hasViews.internalFindViewById(R.id.btnAddNewCard);
        if (noting != null) {
            noting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SelectCardFragment_.this.clickNoting();
                }
            });
        }
        if (addNewCard != null) {
            addNewCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SelectCardFragment_.this.clickAddNewCard();
                }
            });
        }
        bindAdapter(rv);
        init();
    }

    /**
     * fuel stays unchanged when there are no arguments or no "fuel" key.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("fuel")) {
                fuel = ((Fuel) args.getParcelable("fuel"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only request code 991 to onResult after super; other codes end here.
        switch (requestCode) {
            case 991:
                onResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the screen records it again.
        LogAnalyticsScreenStartKt.logAnalyticsScreenStartEvent(requireActivity(), "buy_fuel_card_selection");
    }

    public static class FragmentBuilder_ extends FragmentBuilder<SelectCardFragment_.FragmentBuilder_, SelectCardFragment> {
        @Override
        public SelectCardFragment build() {
            // Instantiates this subclass so that its wiring runs, and attaches the collected args.
            SelectCardFragment_ fragment_ = new SelectCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the Fuel as a Parcelable under "fuel"; the last call wins.
         */
        public SelectCardFragment_.FragmentBuilder_ fuel(Fuel fuel) {
            args.putParcelable("fuel", fuel);
            return this;
        }
    }
}
