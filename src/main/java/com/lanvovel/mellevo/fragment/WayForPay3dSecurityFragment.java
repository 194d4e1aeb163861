/*
 * Confirmation screen for a card payment. It sets a text toolbar and hands the payment, the
 * amount, itself and its WebView to the pay bean's initPayToPay3dsec.
 */
package com.lanvovel.mellevo.fragment;

import android.webkit.WebView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Amount;
import com.lanvovel.mellevo.api.models.PayTwoPay;
import com.lanvovel.mellevo.bean.ProvideBeanPayToPay;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class WayForPay3dSecurityFragment extends BaseFragment {

    ProvideBeanPayToPay provideBeanPayToPay;
    
    /**
     * Bound by the subclass from the layout before setUI runs, and null again after the view is
     * destroyed.
     */
    WebView webView;

    /**
     * Filled from the fragment arguments; null when the builder did not supply it.
     */
    Amount amount;

    /**
     * Filled from the fragment arguments; null when the builder did not supply it.
     */
    PayTwoPay cardPay;


    void initView(){
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.card_confirm
                );
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }

    public void setUI(){
        // Must run after webView is bound. The subclass calls it right after initView, once per
        // new view.
        provideBeanPayToPay.initPayToPay3dsec(cardPay, amount, this, webView);
    }

}
