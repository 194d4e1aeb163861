/*
 * Hooks TransferFromCardFragment into the AndroidAnnotations lifecycle. onCreate injects the
 * navigation and transfer beans, and onCreateView inflates the transfer layout. onViewCreated then
 * triggers onViewChanged, which binds the toolbar views, wires the root and done clicks, logs the
 * analytics event and runs init(). The builder adds no arguments.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanTransfer_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransferFromCardFragment_
        extends TransferFromCardFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration inside init_ must happen while this fragment's notifier is current; the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Both beans are assigned before the superclass onCreate runs.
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
            // The transfer layout is inflated only when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.transfer_from_card_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view tree; the fields are bound again on the next onViewChanged.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        // Obtained for the host activity through getInstance_. clickTransferDone and returnCard
        // both act on this instance.
        providerBeanTransfer = ProviderBeanTransfer_.getInstance_(getActivity());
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
        View view_root_click_noting = hasViews.internalFindViewById(R.id.root_click_noting);
        View transfer_done = hasViews.internalFindViewById(R.id.transfer_done);
        if (view_root_click_noting != null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TransferFromCardFragment_.this.clickNoting();
                }
            });
        }
        // The done button is wired only if the layout contains it. Its clicks go to
        // clickTransferDone, which checks isDone() first.
        if (transfer_done != null) {
            transfer_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TransferFromCardFragment_.this.clickTransferDone();
                }
            });
        }
        // Runs each time this fragment gets a new view, so a view recreated from the back stack
        // logs the screen event again.
        initGoogleAnalytic();
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TransferFromCardFragment> {


        @Override
        public TransferFromCardFragment build() {
            TransferFromCardFragment_ fragment_ = new TransferFromCardFragment_();
            // The builder's bundle becomes the fragment's arguments; this fragment reads no keys
            // from it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
