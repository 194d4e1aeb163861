/*
 * Subclass that adds argument injection, bean lookup, view binding and analytics to
 * DonePayQROrderFragment. builder().order(o).build() stores an OrderQr under ORDER_ARG, and init_
 * in onCreate reads it into order and looks up the navigation and order-products beans.
 * onViewChanged binds rv and two TextViews, then calls initView before init. While the screen is
 * resumed, the activity's inbox_btn is made invisible; onDestroyView makes it visible again.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.OrderQr;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanOrderProducts_;
import ua.mellevo.platform.analytics.firebase.utils.Events;
import ua.mellevo.platform.analytics.firebase.utils.ScreenName;

import ic.util.analytics.TrackEventKt;
import ic.util.analytics.TrackScreenStartKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DonePayQROrderFragment_
    extends DonePayQROrderFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's order setter and injectFragmentArguments_.
     */
    public final static String ORDER_ARG = "order";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while init_ registers the listener; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so order and both beans exist before the base onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the base class returned no view; attachToRoot is false because
            // the fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.fragment_done_qr_order_fuel, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        rv = null;
        // Restores the inbox button hidden in onResume. requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        requireActivity().findViewById(R.id.inbox_btn).setVisibility(View.VISIBLE);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments come first, so order is set before onViewChanged calls initView.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanOrderProducts = ProviderBeanOrderProducts_.getInstance_(getActivity());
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
        // rv must be bound before initView, which hands it to the order-products bean.
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        TextView num_order = ((TextView) hasViews.internalFindViewById(R.id.num_order));
        TextView all_price_order = ((TextView) hasViews.internalFindViewById(R.id.all_price_order));
        {
            View view = hasViews.internalFindViewById(R.id.root_click_noting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DonePayQROrderFragment_.this.clickNoting();
                    }

                }
                );
            }
        }
        // initView needs both the injected order and the bound rv; init then sets up the toolbar.
        initView(num_order, all_price_order);
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ORDER_ARG)) {
                // If the key is missing, order stays at its prior value, which is null on a fresh
                // instance, and initView would then dereference it.
                order = ((OrderQr) args_.getParcelable(ORDER_ARG));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackScreenStartKt.trackScreenStart(ScreenName.BILL_ORDER_FINAL.getScreenName());
        // The purchase event is sent on every resume, not only on the first display.
        TrackEventKt.trackEvent(Events.BILL_PURCHASED.getEventName());
        // INVISIBLE hides the button but keeps its layout space; onDestroyView sets it back to
        // VISIBLE.
        requireActivity().findViewById(R.id.inbox_btn).setVisibility(View.INVISIBLE);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, DonePayQROrderFragment>
    {


        @Override
        public DonePayQROrderFragment build() {
            DonePayQROrderFragment_ fragment_ = new DonePayQROrderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public DonePayQROrderFragment_.FragmentBuilder_ order(OrderQr order) {
            // Stores the order in the argument bundle; call it before build so setArguments gets
            // the filled bundle.
            args.putParcelable(ORDER_ARG, order);
            return this;
        }
    }

}
