package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.bean.ProvideBeanProfile;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;

public class RegistrationUserInfoFragment extends BaseFragment {

    ProvideBeanProfile provideBeanProfile;

    void initView() {
        new MangerMainActivity(getBaseActivity(), this).initToolbar(3);
    }

    @Override
    public void clickToToolbarSettings() {
        backPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is rebuilt on every resume, not only after the view is bound.
        new MangerMainActivity(getBaseActivity(), this).initToolbar(3);
    }

    @Override
    public void backPressed() {
        // Back does not navigate here; it only stores the login flag as true.
        provideBeanProfile.preferencesBean.saveLogin(true);
    }

}
