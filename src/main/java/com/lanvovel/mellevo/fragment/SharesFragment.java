/*
 * Lists shares in a RecyclerView through ProviderBeanShares. init sets a text toolbar titled with
 * shares_title, bindAdapter hands rv to the bean's initSharesAdapter, and the back button returns
 * to the menu through the navigation bean.
 */
package com.lanvovel.mellevo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProviderBeanShares;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class SharesFragment extends BaseFragment {

    RecyclerView rv;

    ProviderBeanShares providerBeanAdapter;

    public void init() {
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.shares_title);
    }

    void bindAdapter() {
        providerBeanAdapter.initSharesAdapter(rv);
    }

    @Override
    public void backPressed() {
        navigation.backToMenu();
    }
}
