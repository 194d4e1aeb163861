/*
 * Shows the fuel-type choice for a scanned code and handles its own view wiring. newInstance
 * stores the qr string in the arguments, and onCreate reads it back and looks up the navigation
 * and fuel beans. onViewCreated notifies onViewChanged, which binds the toolbar, hooks up the root
 * and done clicks and runs init. init asks the fuel bean for info on qr and sets a text toolbar,
 * the done button asks the bean to check that same qr, and back returns home.
 */
package com.lanvovel.mellevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanFuel;
import com.lanvovel.mellevo.bean.ProvideBeanFuel_;
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectTypeGasFragment extends BaseFragment implements HasViews, OnViewChangedListener {

    /**
     * Argument key shared by newInstance and injectFragmentArguments.
     */
    public static final String QR_ARG = "qr";

    private View contentView_;

    private ProvideBeanFuel provideBeanFuel;

    private String qr;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static Fragment newInstance(String qr) {
        Bundle args = new Bundle();
        args.putString(QR_ARG, qr);
        SelectTypeGasFragment fragment = new SelectTypeGasFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is current only during init_ and super.onCreate, so
        // registerOnViewChangedListener in init_ attaches this fragment to it. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_();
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
            contentView_ = inflater.inflate(R.layout.fragment_select_type_gas, container, false);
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

    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first so qr is set before any view callback uses it. With no
        // arguments or no qr key, qr stays null and is passed on as null.
        injectFragmentArguments();
        navigation = ProvideBeanNavigation_.getInstance_(getActivity());
        provideBeanFuel = ProvideBeanFuel_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer);
        View view_rootClick = hasViews.internalFindViewById(R.id.root_click_noting);
        View view_done = hasViews.internalFindViewById(R.id.done_select_type_gas);
        if (view_rootClick != null) {
            view_rootClick.setOnClickListener(v -> clickNoting());
        }
        // Either click target may be missing from the layout, so each listener is attached only
        // when its view was found.
        if (view_done != null) {
            view_done.setOnClickListener(v -> clickDoneSelectTypeGas());
        }
        init();
    }

    private void injectFragmentArguments() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(QR_ARG)) {
            qr = args.getString(QR_ARG);
        }
    }

    @Override
    public void backPressed() {
        // navigation is assigned in onCreate, so this check covers a back press that comes before
        // that.
        if (navigation != null) navigation.backToHome();
    }

    private void init() {
        provideBeanFuel.info(qr);
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.pay_gas);
    }

    void clickDoneSelectTypeGas() {
        // checkFuel gets the same qr string that init passed to info.
        provideBeanFuel.checkFuel(qr);
    }

}
