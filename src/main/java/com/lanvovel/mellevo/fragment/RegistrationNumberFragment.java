/*
 * Registration-number screen with a simple toolbar; back finishes the host activity rather than
 * removing only this fragment.
 */
package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.bean.ProviderBeanRegister;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class RegistrationNumberFragment extends BaseFragment {

    /**
     * Set from ProviderBeanRegister_ in the subclass's init_.
     */
    ProviderBeanRegister providerBeanRegister;

    void initView() {
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE);
    }

    @Override
    public void backPressed() {
        getBaseActivity().finish();
    }
}
