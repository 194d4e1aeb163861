/*
 * Subclass that connects DataProcessingInfoFragment to the AndroidAnnotations view lifecycle.
 * onCreate registers the fragment with its own notifier and injects the navigation bean.
 * onCreateView inflates data_processing_info_fragment unless the base class already returned a
 * view. onViewCreated then fires onViewChanged, which binds the toolbar views, attaches the
 * root_click_noting listener and only then calls init. Instances are meant to be created through
 * the nested builder.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DataProcessingInfoFragment_
    extends DataProcessingInfoFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier, so the
        // registerOnViewChangedListener call in init_ lands on it. The previous notifier is
        // restored afterwards so later registrations go to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so navigation is already set when the base onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // There is no hierarchy before onCreateView or after onDestroyView, so lookups then return
        // null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.data_processing_info_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed hierarchy be collected; onViewChanged
        // rebinds them if the view is created again.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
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
        {
            View view = hasViews.internalFindViewById(R.id.root_click_noting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DataProcessingInfoFragment_.this.clickNoting();
                    }

                }
                );
            }
        }
        // init runs after the views above are bound, so the toolbar fields are already set when
        // the toolbar is built.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, DataProcessingInfoFragment>
    {


        @Override
        public DataProcessingInfoFragment build() {
            DataProcessingInfoFragment_ fragment_ = new DataProcessingInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
