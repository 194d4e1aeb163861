/*
 * Wires SelectTransferFromCardFragment to its select_transfer_from_card_fragment layout and helper
 * beans. onCreate resolves the navigation, credit-card and payment beans. After the view exists,
 * onViewChanged binds the toolbar and the list, sets two click handlers, then calls init() and
 * bindAdapter(). Because onResume also fires the notifier, this whole binding pass repeats each
 * time the fragment resumes.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectTransferFromCardFragment_
    extends SelectTransferFromCardFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the listener registration in init_ attaches here,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the view's lifetime, so lookups made then return null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only if the base supplies no view; attachToRoot is false because the
            // fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.select_transfer_from_card_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rv and the toolbar views so the destroyed hierarchy is not retained.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        rv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This fragment takes no arguments, so init_ only resolves beans.
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanCreditCard = ProviderBeanCreditCard_.getInstance_(getActivity());
        provideBeanWayForPay = ProvideBeanWayForPay_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectTransferFromCardFragment_.FragmentBuilder_ builder() {
        return new SelectTransferFromCardFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer);
        rv = hasViews.internalFindViewById(R.id.rv);
        View view_clic_nothing = hasViews.internalFindViewById(R.id.root_click_noting);
        View view_ass_card = hasViews.internalFindViewById(R.id.root_add_new_card);
        if (view_clic_nothing!= null) {
            view_clic_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickNoting();
                }
            });
        }
        if (view_ass_card!= null) {
            view_ass_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickAddNewCard();
                }
            });
        }
        // init() and bindAdapter() run after rv is assigned, because bindAdapter passes rv on.
        init();
        bindAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats onViewChanged on every resume. On first display onViewCreated and then onResume
        // each trigger it, so the toolbar and the card adapter are set up twice, and again on each
        // later return to this screen.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectTransferFromCardFragment_.FragmentBuilder_, SelectTransferFromCardFragment>
    {


        @Override
        public SelectTransferFromCardFragment build() {
            SelectTransferFromCardFragment_ fragment_ = new SelectTransferFromCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
