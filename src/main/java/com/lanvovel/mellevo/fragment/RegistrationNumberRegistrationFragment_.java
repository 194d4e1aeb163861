/*
 * Builds the number-entry registration screen on top of RegistrationNumberRegistrationFragment.
 * onCreate looks up the navigation and registration beans. onCreateView inflates
 * fragment_reg_number_reg unless the parent supplies a view. onViewCreated fires the instance
 * notifier, so onViewChanged binds the toolbar views, wires the root click to clickNoting and then
 * runs initView. The held contentView_ is the only source for internalFindViewById, so view
 * lookups work only between onCreateView and onDestroyView. Instances come from builder(), which
 * passes on any arguments set on it.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanRegister_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationNumberRegistrationFragment_ extends RegistrationNumberRegistrationFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is current only while init_ and super.onCreate run, so the
        // registerOnViewChangedListener call in init_ attaches this fragment to its own notifier.
        // The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_reg_number_reg, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and toolbar references lets the destroyed hierarchy be released while
        // the fragment itself survives.
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        // navigation and provideBeanNavigation receive the same getInstance_ lookup.
        provideBeanNavigation = ProvideBeanNavigation_.getInstance_(getActivity());
        providerBeanRegister = ProviderBeanRegister_.getInstance_(getActivity());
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
        View view_rootClick = hasViews.internalFindViewById(R.id.root_click_noting);
        if (view_rootClick != null) {
            view_rootClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationNumberRegistrationFragment_.this.clickNoting();
                }
            });
        }
        initView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegistrationNumberRegistrationFragment> {
        @Override
        public RegistrationNumberRegistrationFragment build() {
            RegistrationNumberRegistrationFragment_ fragment_ = new RegistrationNumberRegistrationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
