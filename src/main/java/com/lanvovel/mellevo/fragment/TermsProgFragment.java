package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;

public class TermsProgFragment extends BaseFragment {
    /**
     * Runs from onViewChanged after the toolbar views are bound.
     */
    public void init() {
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(4, R.string.loyalty_program_terms);
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }
}
