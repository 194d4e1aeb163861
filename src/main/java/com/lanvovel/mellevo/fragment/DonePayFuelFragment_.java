/*
 * Subclass that adds argument injection, bean lookup, view binding, click wiring and analytics to
 * DonePayFuelFragment. builder().fuel(f).build() stores a Fuel under FUEL_ARG, and onCreate's
 * init_ reads it into fuel before looking up the navigation and fuel beans. Once the view exists,
 * onViewChanged binds eight TextViews and two click targets. It then calls initCardStation, initUI
 * and init in that order, passing the bound views as arguments. Each resume records three fuel
 * screens.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Fuel;
import com.lanvovel.mellevo.bean.ProvideBeanFuel_;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import ua.mellevo.platform.analytics.firebase.utils.ScreenName;

import ic.util.analytics.TrackScreenStartKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DonePayFuelFragment_
    extends DonePayFuelFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key used both by the builder's fuel setter and by injectFragmentArguments_.
     */
    public final static String FUEL_ARG = "fuel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the listener registration in init_ goes to it;
        // the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so fuel, navigation and provideBeanFuel are set before the
        // base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, before onCreateView or after onDestroyView, so
        // callers must tolerate missing views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base class returned no view; attachToRoot is false because the
            // fragment manager attaches the result.
            contentView_ = inflater.inflate(R.layout.fragment_done_pay_fuel, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the toolbar references lets the destroyed view tree be collected; onViewChanged
        // binds them again on the next view.
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injection comes first, so fuel is set by the time onViewChanged calls initCardStation
        // and initUI.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        provideBeanFuel = ProvideBeanFuel_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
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
        // The station and order TextViews are locals passed straight to the init methods below, so
        // they are not held after this call.
        TextView stations_id = ((TextView) hasViews.internalFindViewById(R.id.stations_id));
        TextView station_location = ((TextView) hasViews.internalFindViewById(R.id.station_location));
        TextView price_fuel = ((TextView) hasViews.internalFindViewById(R.id.price_fuel));
        TextView count_fuel = ((TextView) hasViews.internalFindViewById(R.id.count_fuel));
        TextView name_fuel = ((TextView) hasViews.internalFindViewById(R.id.name_fuel));
        TextView sum_fuel = ((TextView) hasViews.internalFindViewById(R.id.sum_fuel));
        TextView time_order = ((TextView) hasViews.internalFindViewById(R.id.time_order));
        TextView num_order = ((TextView) hasViews.internalFindViewById(R.id.num_order));
        {
            View view = hasViews.internalFindViewById(R.id.root_click_noting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DonePayFuelFragment_.this.clickNoting();
                    }

                }
                );
            }
        }
        {
            // done_transaction forwards taps to clickToThx; if the layout lacks this id, no
            // listener is attached.
            View view = hasViews.internalFindViewById(R.id.done_transaction);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DonePayFuelFragment_.this.clickToThx();
                    }

                }
                );
            }
        }
        // The station card is filled first, from stations_id and station_location.
        initCardStation(stations_id, station_location);
        // initUI receives the price, amount, name, sum, time and order-number views together.
        initUI(price_fuel, count_fuel, name_fuel, sum_fuel, time_order, num_order);
        // init runs last, after all views are bound and filled.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // If the key is absent, fuel keeps its prior value, which is null on a fresh instance.
            if (args_.containsKey(FUEL_ARG)) {
                fuel = ((Fuel) args_.getParcelable(FUEL_ARG));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records three screen names one after another on each resume: check, confirm, then final.
        TrackScreenStartKt.trackScreenStart(ScreenName.BUY_FUEL_CHECK.getScreenName());
        TrackScreenStartKt.trackScreenStart(ScreenName.BUY_FUEL_CONFIRM.getScreenName());
        TrackScreenStartKt.trackScreenStart(ScreenName.BUY_FUEL_FINAL.getScreenName());
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, DonePayFuelFragment>
    {


        @Override
        public DonePayFuelFragment build() {
            DonePayFuelFragment_ fragment_ = new DonePayFuelFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Puts the Fuel into the argument bundle; call it before build so the fragment receives
         * the filled bundle.
         */
        public DonePayFuelFragment_.FragmentBuilder_ fuel(Fuel fuel) {
            args.putParcelable(FUEL_ARG, fuel);
            return this;
        }
    }

}
