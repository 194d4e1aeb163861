/*
 * Screen for a transfer from a card. It logs a screen-start analytics event and sets a text
 * toolbar. It forwards a chosen card to the transfer bean and moves to the next screen only when
 * that bean reports the transfer as done.
 */
package com.lanvovel.mellevo.fragment;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.bean.ProviderBeanTransfer;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.NavigatorManager;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import ic.android.platformservices.analytics.LogAnalyticsScreenStartKt;

public class TransferFromCardFragment extends BaseFragment {

    /**
     * Transfer state shared by clickTransferDone and returnCard; the subclass assigns it in
     * onCreate.
     */
    ProviderBeanTransfer providerBeanTransfer;

    public void initGoogleAnalytic() {
        LogAnalyticsScreenStartKt.logAnalyticsScreenStartEvent(
                getBaseActivity(),
                "TransferCardToCardScreen"
        );
    }

    void clickTransferDone() {
        // Does nothing while isDone() is false. Otherwise it opens the next screen with the bean's
        // PayTwoPay and its creditCard.
        if (providerBeanTransfer.isDone())
            new NavigatorManager()
                .getManagerMain(getBaseActivity(), this)
                .moveFragmentTo(17, providerBeanTransfer.getPayTwoPay(), providerBeanTransfer.creditCard);
    }

    public void init(){
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.transfer_from_card_title);
    }


    public void returnCard(Card module){
        // Only records the card in the bean; it does not navigate.
        providerBeanTransfer.selectCard(module);
    }

    @Override
    public void backPressed() {
        // The keyboard is hidden before the fragment is removed.
        getBaseActivity().hideKeyboardFrom(getBaseActivity(), getView());
        navigation.removeFragmentMain(this);
    }
}
