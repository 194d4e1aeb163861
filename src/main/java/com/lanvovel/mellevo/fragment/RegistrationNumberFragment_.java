/*
 * Wires the registration-number fragment: onCreate makes its own view-change notifier current,
 * registers on it and obtains the navigation bean and the register bean from the host activity
 * before the parent's onCreate, then restores the prior notifier. Once the view is created,
 * onViewChanged binds the toolbar and its container, adds the background click handler and calls
 * initView to set up the toolbar. onDestroyView clears those fields again. No arguments are read,
 * and the builder only creates the instance.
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
import com.lanvovel.mellevo.bean.ProviderBeanRegister_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationNumberFragment_
    extends RegistrationNumberFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps the change scoped to this fragment's creation.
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
            // fragment_reg_number is used only when the superclass returns no view; the false flag
            // leaves attachment to the fragment manager.
            contentView_ = inflater.inflate(R.layout.fragment_reg_number, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        // Only the toolbar fields are bound in onViewChanged, so only they and contentView_ need
        // clearing.
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanRegister = ProviderBeanRegister_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This call is what triggers onViewChanged, so the bindings and initView happen only after
        // the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        toolbarContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.toolbarContainer));
        View clickNoting = hasViews.internalFindViewById(R.id.root_click_noting);
        if (clickNoting != null) {
            clickNoting.setOnClickListener((View value) -> {
                RegistrationNumberFragment_.this.clickNoting();
            });
        }
        // Runs last, so the toolbar fields are bound before initView passes this fragment to the
        // toolbar setup.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RegistrationNumberFragment>
    {

        @Override
        public RegistrationNumberFragment build() {
            RegistrationNumberFragment_ fragment_ = new RegistrationNumberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
