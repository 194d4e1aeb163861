/*
 * Shows the reset-password layout with a back toolbar and removes itself from the main container
 * on back.
 */
package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.reset_pass_fragment)
public class ResetPassword extends BaseFragment {

    @Bean
    ProviderBeanRegisterPlastek providerBeanRegisterPlastek;

    @AfterViews
    void initView() {
        // The SIMPLE_BACK toolbar is set up without a title resource, unlike the other screens'
        // initToolbar calls.
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK);
    }

    @Override
    public void backPressed() {
        // Removes only this fragment, whereas the personal cabinet screen navigates back to the
        // menu.
        navigation.removeFragmentMain(this);
    }
}
