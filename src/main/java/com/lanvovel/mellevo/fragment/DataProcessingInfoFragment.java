/*
 * Shows a screen whose toolbar is titled with R.string.agreement: init sets that title, and
 * backPressed removes this fragment through navigation.
 */
package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;

public class DataProcessingInfoFragment extends BaseFragment {

    public void init(){
       new MangerMainActivity(getBaseActivity(), this).initToolbar(getString(R.string.agreement));
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }
}
