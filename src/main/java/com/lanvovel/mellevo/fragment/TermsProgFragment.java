/*
 * Shows the loyalty program terms screen. init sets a plain text toolbar with the terms title, and
 * back removes this fragment from the main navigation.
 */
package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class TermsProgFragment extends BaseFragment {
    /**
     * Called by the subclass only after the toolbar views are bound.
     */
    public void init() {
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.loyalty_program_terms);
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }
}
