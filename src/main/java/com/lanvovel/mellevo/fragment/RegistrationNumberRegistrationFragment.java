/*
 * Registration-number step with a back-arrow toolbar whose back handling hands control to the auth
 * navigation.
 */
package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.bean.ProvideBeanNavigation;
import com.lanvovel.mellevo.bean.ProviderBeanRegister;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class RegistrationNumberRegistrationFragment extends BaseFragment {

    ProviderBeanRegister providerBeanRegister;

    ProvideBeanNavigation provideBeanNavigation;

    void initView() {
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK);
    }

    @Override
    public void backPressed() {
        // The fragment is removed from the auth flow first, and only then is callAuth given
        // REGIST_NUMBER_FRAGMENT.
        navigation.removeFragmentAuth(this);
        provideBeanNavigation.callAuth(ResourceManager.REGIST_NUMBER_FRAGMENT);
    }

}
