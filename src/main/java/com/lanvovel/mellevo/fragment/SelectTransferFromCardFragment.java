/*
 * Screen for picking the card a transfer is made from, with a toolbar, a card list in rv and an
 * add-card action that each delegate to helper beans. Its fields are assigned from outside, and
 * init() and bindAdapter() expect them to be set first.
 */
package com.lanvovel.mellevo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class SelectTransferFromCardFragment extends BaseFragment {
    RecyclerView rv;

    ProviderBeanCreditCard providerBeanCreditCard;
    ProvideBeanWayForPay provideBeanWayForPay;

    /**
     * Builds a simple text toolbar titled with transfer_from_card_title through a
     * MangerMainActivity wrapper created for this fragment.
     */
    public void init() {
        MangerMainActivity mangerMainActivity = new MangerMainActivity(getBaseActivity(), this);
        mangerMainActivity.initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, new int[]{R.string.transfer_from_card_title});
    }

    @Override
    public void backPressed() {
        // Back removes only this fragment from the main navigation.
        navigation.removeFragmentMain(this);
    }

    public void clickAddNewCard() {
        provideBeanWayForPay.addCard(this);
    }

    void bindAdapter() {
        // rv must already be bound because it is passed straight to the card adapter setup.
        providerBeanCreditCard.initCardAdapter(rv, false,null);
    }
}
