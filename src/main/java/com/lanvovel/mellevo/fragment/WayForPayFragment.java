/*
 * Add-card screen. It sets a text toolbar and passes the card argument, itself and its WebView to
 * the add-card bean through initAddCard.
 */
package com.lanvovel.mellevo.fragment;

import android.webkit.WebView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.bean.ProviderBeanAddCard;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class WayForPayFragment extends BaseFragment {

    /**
     * The field has the same name as its type; the subclass assigns the instance for the host
     * activity in onCreate.
     */
    ProviderBeanAddCard ProviderBeanAddCard;

    WebView webView;

    Card card;



    void initView(){
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.add_new_card_title
                );
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }

    public void setUI(){
        // Needs webView bound and card read from the arguments; card stays null if none was
        // supplied.
        ProviderBeanAddCard.initAddCard(card, this, webView);
    }

}
