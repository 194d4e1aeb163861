/*
 * Assembles the user-info registration screen for RegistrationUserInfoFragment. onCreate looks up
 * the navigation and profile beans, and onCreateView inflates fragment_reg_use_info unless the
 * parent gives a view. onViewCreated drives onViewChanged, which binds the toolbar views, attaches
 * analytics logging to the name and birthday fields and then calls initView. Lookups read
 * contentView_, so views are reachable only while the layout is attached. builder() creates this
 * subclass and passes on the builder's arguments.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProvideBeanProfile_;
import com.lanvovel.mellevo.io.analytics.LogAnalyticsRegisterUserEventKt;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationUserInfoFragment_ extends RegistrationUserInfoFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while the instance notifier is current, so the listener it registers belongs
        // to this fragment. The prior notifier is restored once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_reg_use_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        // provideBeanProfile must be set in onCreate because the parent's backPressed saves the
        // login flag through it.
        provideBeanProfile = ProvideBeanProfile_.getInstance_(getActivity());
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
        View fam = hasViews.internalFindViewById(R.id.user_info_user_name);
        View birth = hasViews.internalFindViewById(R.id.user_info_birthday);
        View view_rootClick = hasViews.internalFindViewById(R.id.root_click_noting);
        // fam and birth are used without a null check, unlike view_rootClick, so the layout must
        // contain user_info_user_name and user_info_birthday. Each tap on them only logs an
        // analytics event.
        fam.setOnClickListener(v -> LogAnalyticsRegisterUserEventKt.logAnalyticsRegisterUserNameEvent());
        birth.setOnClickListener(v -> LogAnalyticsRegisterUserEventKt.logAnalyticsRegisterUserBirthDateEvent());
        if (view_rootClick != null) {
            view_rootClick.setOnClickListener(v -> clickNoting());
        }
        initView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegistrationUserInfoFragment> {
        @Override
        public RegistrationUserInfoFragment build() {
            RegistrationUserInfoFragment_ fragment_ = new RegistrationUserInfoFragment_();
            // The builder's args bundle becomes the fragment's arguments before the fragment is
            // returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
