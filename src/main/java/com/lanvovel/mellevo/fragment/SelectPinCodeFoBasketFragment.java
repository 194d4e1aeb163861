/*
 * Shows the PIN or fingerprint confirmation screen for paying a basket with a chosen card, and
 * puts the user's credential into a payment request. init lays out the card face and toolbar from
 * the card type, and initFinger then opens either the Touch ID dialog or the keyboard. The
 * configTransfer overloads write the PIN or the fingerprint into pay for ordinary cards, and build
 * a bonus-only PayBonus for cards of type "level". The fields card, pay and preferencesBean must
 * be set before init or initFinger runs. backPressed hides the keyboard and removes the fragment.
 */
package com.lanvovel.mellevo.fragment;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.models.Pay;
import com.lanvovel.mellevo.api.models.PayBonus;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogTouchId;
import com.lanvovel.mellevo.bean.preference.PreferencesBean;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;
import com.lanvovel.mellevo.views.SMSView;

public class SelectPinCodeFoBasketFragment extends BaseFragment{

    RelativeLayout cardType;

    TextView textView, cardNum,  bonus, enterPinDec;

    SMSView pinCode;

    View root;

    View viewLevel;

    ImageView imageShares,  check;

    View fingerprint;

    /**
     * Payment request that receives the PIN or fingerprint for non-"level" cards and supplies the
     * order for bonus requests.
     */
    Pay pay;

    /**
     * Its type string picks both the layout in init and which request gets the credential in
     * configTransfer.
     */
    Card card;

    ProvideBeanWayForPay provideBeanWayForPay;

    ProviderBeanDialogTouchId providerBeanDialogTouchId;

    PreferencesBean preferencesBean;

    /**
     * With the fingerprint preference on, this opens the Touch ID dialog with configTransfer as
     * its callback; otherwise it focuses the PIN field and shows the keyboard for typing.
     */
    public void initFinger(){
        if (preferencesBean.getFinger()){
            providerBeanDialogTouchId.initTouchId(this::configTransfer);
        }
        else{
            autoOpenKeyBoard();
        }
    }

    /**
     * Unlike initFinger, this shows a toast instead of the keyboard when the fingerprint
     * preference is off.
     */
    public void clickFingerprint(){
        if (preferencesBean.getFinger()){
            providerBeanDialogTouchId.initTouchId(this::configTransfer);
        }
        else {
            Toast.makeText(getBaseActivity(), getString(R.string.npot_use_fingerprint), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * An empty PIN only shows a toast. For "level" cards a bonus-only request is filled from the
     * PIN and the pay order, and the keyboard is closed. Any other card gets the PIN set on pay.
     */
    void configTransfer(){
        if (!pinCode.getText().toString().equals("")) {
            Log.i("Meow", "HERE ON CONFIG TRANSFER");
            if (card.getCardType().equals("level")) {
                PayBonus payBonus = new PayBonus();
                payBonus.setOnlybonus(true);
                payBonus.setBonusPin(pinCode.getText().toString());
                payBonus.setOrder(pay.getOrder());

                pinCode.clearFocus();
                getBaseActivity().hideKeyboardFrom(getActivity(), pinCode);
            } else {
                pay.setPin(pinCode.getText().toString());
            }
        }
        else {
            Toast.makeText(getBaseActivity(), getString(R.string.enter_pin_code), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the fingerprint value instead of the PIN and has no empty check. The keyboard is
     * hidden first for both card kinds.
     */
    public void configTransfer(String fingerprint){
        getBaseActivity().hideKeyboardFrom(getActivity(), pinCode);
        if (card.getCardType().equals("level")) {
            PayBonus payBonus = new PayBonus();
            payBonus.setOnlybonus(true);
            payBonus.setFingerprint(fingerprint);
            payBonus.setOrder(pay.getOrder());


            pinCode.clearFocus();
            getBaseActivity().hideKeyboardFrom(getActivity(), pinCode);
        }
        else {
            pay.setFingerprint(fingerprint);
        }
    }


    /**
     * The toolbar gets confirm and cancel labels. "level" cards hide the number and check mark and
     * show the bonus amount, while other card types show the masked number.
     */
    public void init(){
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND, R.string.confirm, R.string.cancel);
        if (card.getCardType().equals("level")) {
            textView.setText(getResources().getString(R.string.enter_pin_short));
            enterPinDec.setVisibility(View.VISIBLE);
        }else{
            enterPinDec.setVisibility(View.GONE);
        }
        if (card.getCardType().equals("level")) {
            check.setVisibility(View.GONE);
            cardNum.setVisibility(View.GONE);
            viewLevel.setVisibility(View.VISIBLE);

            bonus.setText(String.valueOf(card.getAmount()));
            imageShares.setVisibility(View.VISIBLE);
            imageShares.setImageResource(R.mipmap.title);
            cardType.setBackgroundResource(R.mipmap.level_card_bg);
        } else {
            // "visa" gets its own background, and any other non-"level" type gets the mastercard
            // one.
            if (card.getCardType().equals("visa")) {
                cardType.setBackgroundResource(R.mipmap.visa_bg);
            } else {
                cardType.setBackgroundResource(R.mipmap.masterc_bg);
            }
            // Show only the digits that follow the masked "****" part of the card number
            String cardNumString = "••••  ••••  ••••  " + card.getCardNum().split("\\*\\*\\*\\*")[1];
            // The visible digits are the second piece of the split. For example "****1234" splits
            // into "" and "1234", giving dots then "1234". A number without "****" has no second
            // piece, so the index throws.
            cardNum.setText(String.valueOf(cardNumString));

        }
    }

    /**
     * The toolbar settings action leaves the screen the same way as back.
     */
    @Override
    public void clickToToolbarSettings() {
        backPressed();
    }

    /**
     * Sets the window's soft input mode to always hidden rather than reporting whether the
     * keyboard is shown.
     */
    public void isKeyBoardShow(){
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Focus is cleared and the keyboard hidden before the fragment is removed, so the keyboard
     * does not stay over the next screen.
     */
    @Override
    public void backPressed() {
        pinCode.clearFocus();
        isKeyBoardShow();
        getBaseActivity().postHide();
        navigation.removeFragmentMain(this);
    }

    /**
     * Focus goes to the PIN field first, so the keyboard shown next types into it.
     */
    private void autoOpenKeyBoard(){
        pinCode.requestFocus();
        getBaseActivity().showKeyboard();

    }
}
