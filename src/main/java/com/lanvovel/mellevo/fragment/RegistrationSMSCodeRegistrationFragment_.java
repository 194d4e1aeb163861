/*
 * Assembles the SMS-code screen of the registration flow on top of
 * RegistrationSMSCodeRegistrationFragment, following the same cycle as the other screens. onCreate
 * looks up the navigation and registration beans while the instance notifier is current.
 * onCreateView inflates fragment_reg_sms_code_reg unless the parent supplies a view. onViewCreated
 * triggers onViewChanged, which binds the views, wires the root click and calls the parent's
 * initPhone and initView. All view lookups read contentView_, so they only find views between
 * onCreateView and onDestroyView.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.bean.ProviderBeanRegister_;
import com.lanvovel.mellevo.views.PhoneEditText;
import com.lanvovel.mellevo.views.SMSView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationSMSCodeRegistrationFragment_ extends RegistrationSMSCodeRegistrationFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making the instance notifier current for init_ and super.onCreate ties this fragment's
        // listener registration to it. The earlier notifier is then restored so other screens are
        // unaffected.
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
        // findViewById searches only the held layout, and the cast is unchecked, so a wrong target
        // type only fails with a ClassCastException where the result is assigned.
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_reg_sms_code_reg, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        toolbar = null;
        toolbarContainer = null;
        smsView = null;
        // privatePolice is cleared with the other bound views because it is bound to the
        // ll_conditions view of the old layout.
        privatePolice = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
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
        smsView = (SMSView) hasViews.internalFindViewById(R.id.sms_code);
        // The ll_conditions view is held as privatePolice here, while the sign-in SMS screen keeps
        // the same id as termsTextView.
        privatePolice = (TextView) hasViews.internalFindViewById(R.id.ll_conditions);
        PhoneEditText phone = (PhoneEditText) hasViews.internalFindViewById(R.id.phone_text);
        View view_rootClick = hasViews.internalFindViewById(R.id.root_click_noting);
        if (view_rootClick != null) {
            view_rootClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationSMSCodeRegistrationFragment_.this.clickNoting();
                }
            });
        }
        // initPhone receives the phone view before initView runs, and the phone view itself is not
        // stored.
        initPhone(phone);
        initView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegistrationSMSCodeRegistrationFragment> {
        @Override
        public RegistrationSMSCodeRegistrationFragment build() {
            RegistrationSMSCodeRegistrationFragment_ fragment_ = new RegistrationSMSCodeRegistrationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
