/*
 * Builds the PIN-entry screen for a fuel payment by wiring SelectPinCodeFragment through
 * AndroidAnnotations helpers, sharing the fragment_select_pin_code layout with the QR variant.
 * onCreate injects the pay, card and fuel arguments and the four helper beans before the base
 * onCreate. Once the view exists, onViewCreated notifies this fragment's own listener, and
 * onViewChanged binds the widgets, sets the click handlers and calls initFinger() and init() in
 * that order. The builder stores its arguments under the key constants that the injector reads.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.models.Fuel;
import com.lanvovel.mellevo.api.models.Pay;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogTouchId_;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectPinCodeFragment_
    extends SelectPinCodeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared between the builder setters and injectFragmentArguments_, so both sides must use the
     * same constant.
     */
    public final static String PAY_ARG = "pay";
    public final static String CARD_ARG = "card";
    public final static String FUEL_ARG = "fuel";
    /**
     * Per-instance notifier, so view-changed callbacks go to this fragment only.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the register call inside init_ bind to it,
        // and the previous one is restored once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the span between onCreateView and onDestroyView, which the null
        // checks in onViewChanged rely on.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback inflation when the base returns null; attachToRoot is false so the fragment
            // manager performs the attach.
            contentView_ = inflater.inflate(R.layout.fragment_select_pin_code, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view references are dropped together with the root view, since the fragment instance
        // may be reused after its view is destroyed.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        textView = null;
        cardNum = null;
        cardType = null;
        pinCode = null;
        viewLevel = null;
        bonus = null;
        imageShares = null;
        check = null;
        fingerprint = null;
        enterPinDec = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs first in init_, so pay, card and fuel are populated before super.onCreate and
        // before init().
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        provideBeanWayForPay = ProvideBeanWayForPay_.getInstance_(getActivity());
        providerBeanDialogTouchId = ProviderBeanDialogTouchId_.getInstance_(getActivity());
        preferencesBean = PreferencesBean_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view is created; this class has no other trigger for it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectPinCodeFragment_.FragmentBuilder_ builder() {
        return new SelectPinCodeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer);
        textView = hasViews.internalFindViewById(R.id.enter_pin);
        cardNum = hasViews.internalFindViewById(R.id.card_num);
        cardType = hasViews.internalFindViewById(R.id.root_card_selected);
        pinCode = hasViews.internalFindViewById(R.id.pin_code);
        viewLevel = hasViews.internalFindViewById(R.id.level);
        bonus = hasViews.internalFindViewById(R.id.bonus);
        imageShares = hasViews.internalFindViewById(R.id.card_type);
        check = hasViews.internalFindViewById(R.id.check);
        fingerprint = hasViews.internalFindViewById(R.id.fingerprint);
        enterPinDec = hasViews.internalFindViewById(R.id.enter_pin_dec);
        View view_clic_nothing = hasViews.internalFindViewById(R.id.root_click_noting);
        View view_confir = hasViews.internalFindViewById(R.id.btn_conf_transfer);
        // A view ID absent from the layout yields null here and that handler is skipped.
        if (view_clic_nothing!= null) {
            view_clic_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickNoting();
                }
            });
        }
        if (fingerprint!= null) {
            fingerprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickFingerprint();
                }
            });
        }
        if (view_confir!= null) {
            view_confir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    configTransfer();
                }
            });
        }
        // Runs after all widgets are bound, so initFinger() and init() can use them along with the
        // injected arguments.
        initFinger();
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // An absent key leaves its field untouched. For example,
            // builder().card(c).fuel(f).build() leaves pay null.
            if (args.containsKey(PAY_ARG)) {
                pay = ((Pay) args.getParcelable(PAY_ARG));
            }
            if (args.containsKey(CARD_ARG)) {
                card = ((Card) args.getParcelable(CARD_ARG));
            }
            if (args.containsKey(FUEL_ARG)) {
                fuel = ((Fuel) args.getParcelable(FUEL_ARG));
            }
        }
    }

    /**
     * Chained setters each put one Parcelable into args, for example
     * builder().pay(p).card(c).fuel(f).build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SelectPinCodeFragment_.FragmentBuilder_, SelectPinCodeFragment>
    {


        @Override
        public SelectPinCodeFragment build() {
            // Instantiating the subclass ensures the argument and view wiring above runs for the
            // returned fragment.
            SelectPinCodeFragment_ fragment_ = new SelectPinCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SelectPinCodeFragment_.FragmentBuilder_ pay(Pay pay) {
            args.putParcelable(PAY_ARG, pay);
            return this;
        }

        public SelectPinCodeFragment_.FragmentBuilder_ card(Card card) {
            args.putParcelable(CARD_ARG, card);
            return this;
        }

        public SelectPinCodeFragment_.FragmentBuilder_ fuel(Fuel fuel) {
            args.putParcelable(FUEL_ARG, fuel);
            return this;
        }
    }
}
