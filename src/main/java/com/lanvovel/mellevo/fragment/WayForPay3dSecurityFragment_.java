/*
 * Hooks WayForPay3dSecurityFragment into the AndroidAnnotations lifecycle. onCreate injects the
 * navigation and pay beans and reads the amount and cardPay arguments. onCreateView inflates the
 * payment layout, and onViewCreated triggers onViewChanged. onViewChanged binds the toolbar views
 * and the WebView, hooks the root click, sets up the toolbar and then starts the pay bean with
 * setUI. The builder stores amount and cardPay under the keys that injectFragmentArguments_ reads
 * back.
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
import com.lanvovel.mellevo.api.models.Amount;
import com.lanvovel.mellevo.api.models.PayTwoPay;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanPayToPay_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WayForPay3dSecurityFragment_
        extends WayForPay3dSecurityFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The builder setters and injectFragmentArguments_ share these keys; changing only one side
     * would make the fragment see null values.
     */
    public static final String AMOUNT_ARG = "amount";

    public static final String CARD_PAY_ARG = "cardPay";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ runs, so the registration there
        // reaches this instance; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Arguments and beans are set before the superclass onCreate runs.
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
            // The payment layout is inflated only if the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_way_for_pay, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing webView and the toolbar fields releases the destroyed view tree; onViewChanged
        // binds them again for a new view.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        webView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read on each onCreate, so a recreated fragment regains amount and cardPay
        // from its restored bundle.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        provideBeanPayToPay = ProvideBeanPayToPay_.getInstance_(getActivity());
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
        // setUI passes this WebView to the pay bean, so it has to be bound before that call.
        webView = hasViews.internalFindViewById(R.id.webWayForPay);
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        if (view_root_click_noting != null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WayForPay3dSecurityFragment_.this.clickNoting();
                }
            });
        }
        initView();
        // Runs after initView and after every lookup above, so webView, amount and cardPay are all
        // set unless missing from the layout or arguments.
        setUI();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Each key is optional; a missing one leaves its field null, and a wrong Parcelable
            // type fails the cast.
            if (args.containsKey(AMOUNT_ARG)) {
                amount = ((Amount) args.getParcelable(AMOUNT_ARG));
            }
            if (args.containsKey(CARD_PAY_ARG)) {
                cardPay = ((PayTwoPay) args.getParcelable(CARD_PAY_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, WayForPay3dSecurityFragment> {


        @Override
        public WayForPay3dSecurityFragment build() {
            WayForPay3dSecurityFragment_ fragment_ = new WayForPay3dSecurityFragment_();
            // Carries the amount and cardPay values put by the setters below.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the same builder so calls can be chained, for example
         * builder().amount(a).cardPay(p).build().
         */
        public FragmentBuilder_ amount(Amount amount) {
            args.putParcelable(AMOUNT_ARG, amount);
            return this;
        }

        public FragmentBuilder_ cardPay(PayTwoPay cardPay) {
            args.putParcelable(CARD_PAY_ARG, cardPay);
            return this;
        }
    }
}
