/*
 * Hooks TermsProgFragment into the AndroidAnnotations lifecycle. onCreate registers for view
 * events and injects the navigation bean, and onCreateView inflates the terms layout.
 * onViewCreated then triggers onViewChanged, which binds the toolbar views, hooks the root click
 * and calls init(). The builder adds no arguments.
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

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TermsProgFragment_
        extends TermsProgFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current only while init_ runs, so the listener registration
        // lands here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // navigation is already assigned when the superclass onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null while no content view exists, that is before onCreateView or after onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the terms layout only if the superclass returned no view.
            contentView_ = inflater.inflate(R.layout.terms_prog_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the old view tree is not kept; onViewChanged binds them
        // again for the next view.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event is fired only once the view exists, because every lookup in onViewChanged goes
        // through contentView_.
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
        // No listener is set when the layout lacks this id.
        if (view_root_click_noting != null) {
            view_root_click_noting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TermsProgFragment_.this.clickNoting();
                }
            });
        }
        // init() runs after the toolbar fields are bound, since it sets up the toolbar.
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TermsProgFragment> {


        @Override
        public TermsProgFragment build() {
            TermsProgFragment_ fragment_ = new TermsProgFragment_();
            // The builder puts no keys of its own, so these arguments hold nothing this fragment
            // reads.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
