/*
 * Builds the payment PIN-entry screen for a QR order by subclassing SelectPinCodeFoQrFragment and
 * wiring its fields through AndroidAnnotations helpers. In onCreate it reads the pay, card and
 * order arguments from the Bundle and looks up the four helper beans, all before the base class's
 * own onCreate runs. After onCreateView supplies the layout, onViewCreated fires the notifier, and
 * onViewChanged binds the widgets, attaches the three click handlers and calls initFinger() and
 * then init(). The nested builder writes the arguments under the same keys that
 * injectFragmentArguments_ reads back.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.models.OrderQr;
import com.lanvovel.mellevo.api.models.Pay;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogTouchId_;
import com.lanvovel.mellevo.bean.preference.PreferencesBean_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectPinCodeFoQrFragment_
    extends SelectPinCodeFoQrFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes under these keys and injectFragmentArguments_ reads under them, so
     * renaming one side silently leaves the matching field null.
     */
    public final static String PAY_ARG = "pay";
    public final static String CARD_ARG = "card";
    public final static String ORDER_ARG = "order";
    /**
     * Holds only this fragment's view listener, so notifyViewChanged reaches this instance and no
     * other fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed as the current one, registerOnViewChangedListener
        // inside init_ attaches this fragment to it. Restoring the previous notifier afterwards
        // keeps registrations made elsewhere from landing here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The field is null before onCreateView and after onDestroyView, so every lookup in that
        // window returns null and onViewChanged's null checks skip those views.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the base class supplies no view of its own; attachToRoot is false
            // because the fragment manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_select_pin_code, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example while on the back stack, so every bound
        // widget is cleared to avoid keeping the destroyed hierarchy alive.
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
        // Arguments are injected before super.onCreate, so pay, card and order are already set
        // when the base class's onCreate and the later init() run.
        injectFragmentArguments_();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        provideBeanWayForPay = ProvideBeanWayForPay_.getInstance_(getActivity());
        providerBeanDialogTouchId = ProviderBeanDialogTouchId_.getInstance_(getActivity());
        preferencesBean = PreferencesBean_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the view is complete; this is the only call that
        // triggers onViewChanged in this class.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectPinCodeFoQrFragment_.FragmentBuilder_ builder() {
        return new SelectPinCodeFoQrFragment_.FragmentBuilder_();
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
        // The layout may lack any of these IDs, and a missing view simply gets no click handler
        // instead of causing a crash.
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
        // Called only after every view field above is assigned, so initFinger() and then init()
        // can read the widgets together with the arguments injected in onCreate.
        initFinger();
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Only keys that are present are assigned. For example, builder().pay(p).build() sets
            // pay while card and order keep their default null.
            if (args.containsKey(PAY_ARG)) {
                pay = ((Pay) args.getParcelable(PAY_ARG));
            }
            if (args.containsKey(CARD_ARG)) {
                card = ((Card) args.getParcelable(CARD_ARG));
            }
            if (args.containsKey(ORDER_ARG)) {
                order = ((OrderQr) args.getParcelable(ORDER_ARG));
            }
        }
    }

    /**
     * Fluent factory: each setter stores one Parcelable and returns the builder, so calls chain as
     * builder().pay(p).card(c).order(o).build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SelectPinCodeFoQrFragment_.FragmentBuilder_, SelectPinCodeFoQrFragment>
    {


        @Override
        public SelectPinCodeFoQrFragment build() {
            // The concrete subclass is created so the lifecycle wiring above runs, and
            // setArguments passes the collected Bundle to injectFragmentArguments_.
            SelectPinCodeFoQrFragment_ fragment_ = new SelectPinCodeFoQrFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SelectPinCodeFoQrFragment_.FragmentBuilder_ pay(Pay pay) {
            args.putParcelable(PAY_ARG, pay);
            return this;
        }

        public SelectPinCodeFoQrFragment_.FragmentBuilder_ card(Card card) {
            args.putParcelable(CARD_ARG, card);
            return this;
        }

        public SelectPinCodeFoQrFragment_.FragmentBuilder_ order(OrderQr order) {
            args.putParcelable(ORDER_ARG, order);
            return this;
        }
    }
}
