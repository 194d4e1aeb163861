/*
 * Adds lifecycle wiring to SelectCardFoQrFragment. onCreate reads the "order" argument and looks
 * up four bean instances. onCreateView supplies the root view, and onViewCreated fires the
 * notifier so that onViewChanged can bind the toolbar fields, the click listeners and the card
 * list, then run init. The notifier is swapped in around init_, so the listener registration lands
 * on this fragment's own notifier. FragmentBuilder_ puts an OrderQr into the arguments bundle,
 * which is how the order reaches injectFragmentArguments_.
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
import com.lanvovel.mellevo.api.models.OrderQr;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_;
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard_;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCardFoQrFragment_ extends SelectCardFoQrFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Names the same "order" key that injectFragmentArguments_ and the builder use as a literal.
     */
    public static final String ORDER_ARG = "order";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view held from onCreateView until onDestroyView; internalFindViewById searches only
     * inside it.
     */
    private View contentView_;

    public SelectCardFoQrFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the
        // previous one. The registration inside init_ therefore attaches to this fragment's
        // notifier, and the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the order and the four beans are already set when
        // base-class creation code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Gives null for every id while no root view exists, that is before onCreateView or after
     * onDestroyView.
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
        // A view from super takes precedence, and fragment_select_card_qr is inflated only when super
        // returns null. attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater
                    .inflate(R.layout.fragment_select_card_qr, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears the root and the toolbar references once the view is gone; the next onCreateView
        // and onViewChanged set them again.
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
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
        // Fires after the base onViewCreated, when contentView_ is already set, so the lookups in
        // onViewChanged find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectCardFoQrFragment_.FragmentBuilder_ builder() {
        return new SelectCardFoQrFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views and listeners are bound before bindAdapter and init, which use the list and the
        // toolbar. Click targets missing from the layout are skipped, but rv goes to bindAdapter
        // even when it is null.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer);
        RecyclerView rv = (RecyclerView) hasViews.internalFindViewById(R.id.rv);
        View noting = hasViews.internalFindViewById(R.id.root_click_noting);
        View addNewCard = hasViews.internalFindViewById(R.id.btnAddNewCard);
        if (noting != null) {
            noting.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SelectCardFoQrFragment_.this.clickNoting();
                }
            });
        }
        if (addNewCard != null) {
            addNewCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SelectCardFoQrFragment_.this.clickAddNewCard();
                }
            });
        }
        bindAdapter(rv);
        init();
    }

    /**
     * Leaves order untouched when there are no arguments or no "order" key.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("order")) {
                order = ((OrderQr) args.getParcelable("order"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After super has handled the result, only request code 991 is forwarded to onResult;
        // every other code is ignored here.
        switch (requestCode) {
            case 991:
                onResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<SelectCardFoQrFragment_.FragmentBuilder_, SelectCardFoQrFragment> {
        @Override
        public SelectCardFoQrFragment build() {
            // Builds this subclass, so the wiring above runs, and gives it the args bundle
            // collected so far.
            SelectCardFoQrFragment_ fragment_ = new SelectCardFoQrFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the order as a Parcelable under "order"; a second call replaces the first value.
         */
        public SelectCardFoQrFragment_.FragmentBuilder_ order(OrderQr order) {
            args.putParcelable("order", order);
            return this;
        }
    }
}
