/*
 * Shows the user-info registration step with a back-and-cancel toolbar, set in initView and again
 * on every onResume.
 */
package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.bean.ProvideBeanProfile;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class RegistrationUserInfoFragment extends BaseFragment {

    ProvideBeanProfile provideBeanProfile;

    void initView() {
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK_CANCEL);
    }

    /**
     * The toolbar's settings action is handled exactly like back.
     */
    @Override
    public void clickToToolbarSettings() {
        backPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK_CANCEL);
    }

    /**
     * Back only records the login flag as true through the profile bean; it removes no fragment
     * and starts no navigation.
     */
    @Override
    public void backPressed() {
        provideBeanProfile.preferencesBean.saveLogin(true);
    }

}
