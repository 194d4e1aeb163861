/*
 * Wires PersonalCabinetFragment into the fragment lifecycle. onCreate injects navigation and the
 * beans and registers for view changes, and onCreateView inflates personal_cabinet_fragment.
 * onViewCreated then fires onViewChanged, which looks up views, attaches click listeners and runs
 * the three @AfterViews methods. internalFindViewById searches the kept root view, onDestroyView
 * drops the view references, and onResume logs a "profile" screen event.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard_;
import com.lanvovel.mellevo.bean.ProviderBeanPersonalCabinet_;

import ic.android.platformservices.analytics.LogAnalyticsScreenStartKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalCabinetFragment_
    extends PersonalCabinetFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It collects this fragment's view-change listener during onCreate and
     * fires it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this notifier as the current one and returns the previous one.
        // The registration inside init_ therefore lands on this fragment, and the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans are injected before super.onCreate, so they already exist for anything the base
        // class does there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView, so lookups at those
        // times find nothing.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins. The layout is inflated only when that is null,
        // with attachToRoot false because the fragment manager adds the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.personal_cabinet_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields stops a fragment that outlives its view from holding the destroyed
        // views.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        rv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanCreditCard = ProviderBeanCreditCard_.getInstance_(getActivity());
        // The bean is abstract now (setEditable belongs to the newer profile screen, which locks its
        // phone-number edit button); this older layout has no phone-number edit control, so there
        // is nothing to lock or unlock here.
        providerBeanPersonalCabinet = new ProviderBeanPersonalCabinet_(getActivity()) {
            @Override
            public void setEditable(boolean isEditable) {}
        };
        provideBeanWayForPay = ProvideBeanWayForPay_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PersonalCabinetFragment_ .FragmentBuilder_ builder() {
        return new PersonalCabinetFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are filled before the @AfterViews calls below, since bindAdapter reads rv.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        toolbarContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer));
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        View view_root_add_new_card = hasViews.internalFindViewById(R.id.root_add_new_card);
        // Each listener is attached only if the layout contains that view; a missing id leaves the
        // click unhandled.
        if (view_root_click_noting!= null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalCabinetFragment_ .this.clickNoting();
                }

            });
        }
        if (view_root_add_new_card!= null) {
            view_root_add_new_card.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalCabinetFragment_ .this.clickAddNewCard();
                }

            });
        }
        // Order: the keyboard is hidden first, then the toolbar is set up, then the card adapter
        // is bound.
        initGoogleAnalytic();
        init();
        bindAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first display, so returning to this screen logs the
        // event again.
        LogAnalyticsScreenStartKt.logAnalyticsScreenStartEvent(requireActivity(), "profile");
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PersonalCabinetFragment_ .FragmentBuilder_, PersonalCabinetFragment>
    {


        @Override
        public PersonalCabinetFragment build() {
            // Returns the subclass because it is the one that performs the injection and view
            // binding; args is the builder's bundle.
            PersonalCabinetFragment_ fragment_ = new PersonalCabinetFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
