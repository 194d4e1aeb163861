/*
 * Result screen of a card transfer. It hides the keyboard, shows the target card in four-digit
 * groups and the whole-number amount, and sends back, the toolbar action and the thanks action to
 * the menu.
 */
package com.lanvovel.mellevo.fragment;

import android.widget.TextView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.PayTwoPay;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class DoneTransferFragment extends BaseFragment {

    PayTwoPay cardPay;

    public void init() {
        // Hides the keyboard, presumably still open from an earlier input screen, before the
        // toolbar is built.
        getBaseActivity().hideKeyboardFrom(getBaseActivity(),getView());
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND,R.string.result,R.string.done);
    }

    public void initUI(TextView done_card, TextView transfer_count) {
        String targetCard = cardPay.getTargetCard();
        // targetCard needs at least 16 characters or substring throws. For example,
        // 1234567812345678 shows as № 1234 5678 1234 5678.
        done_card.setText("№ "+ targetCard.substring(0, 4) + " " +  targetCard.substring(4,8) + " " + targetCard.substring(8,12) + " " + targetCard.substring(12,16));
        // Appends to the view's existing text. The int cast drops the fraction: 150.75 becomes
        // 150, then a space and the grn text.
        transfer_count.append(String.valueOf((int)cardPay.getAmount()+" "+getActivity().getString(R.string.grn)));
    }

    @Override
    public void clickToToolbarSettings() {
      backPressed();
    }

    void clickToThx(){
        backPressed();
    }

    @Override
    public void backPressed() {
        navigation.backToMenu();
    }
}
