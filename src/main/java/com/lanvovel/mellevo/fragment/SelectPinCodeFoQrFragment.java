/*
 * Shows the PIN or fingerprint confirmation screen for paying a QR order with a chosen card, and
 * submits the payment through provideBeanWayForPay. init lays out the card face from the card
 * type, and initFinger then starts the Touch ID dialog or opens the keyboard. Either
 * configTransfer overload sends order with a request. For "level" cards this is a bonus-only
 * PayBonus, and for other cards it is pay carrying the PIN or fingerprint. The fields card, pay,
 * order and preferencesBean must be set before these run.
 */
package com.lanvovel.mellevo.fragment;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.models.OrderQr;
import com.lanvovel.mellevo.api.models.Pay;
import com.lanvovel.mellevo.api.models.PayBonus;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogTouchId;
import com.lanvovel.mellevo.bean.preference.PreferencesBean;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;
import com.lanvovel.mellevo.views.SMSView;

public class SelectPinCodeFoQrFragment extends BaseFragment{

    RelativeLayout cardType;

    TextView textView, cardNum, bonus, enterPinDec;

    SMSView pinCode;

    View viewLevel;

    ImageView imageShares,  check;

    View fingerprint;

    /**
     * For non-"level" cards this request is the one sent, carrying the PIN or fingerprint. For
     * "level" cards only its order is copied into the bonus request.
     */
    Pay pay;

    Card card;

    /**
     * QR order passed with every payment call made by this fragment.
     */
    OrderQr order;

    ProvideBeanWayForPay provideBeanWayForPay;

    ProviderBeanDialogTouchId providerBeanDialogTouchId;

    PreferencesBean preferencesBean;

    /**
     * With the fingerprint preference on, the Touch ID dialog reports back through configTransfer;
     * otherwise the PIN field gets focus and the keyboard.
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
     * Manual fingerprint button, which only gives a toast when the preference is off.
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
     * An empty PIN stops here with a toast and sends nothing. For "level" cards the PIN goes into
     * a new bonus-only request, which is paid against order before the keyboard closes. Other
     * cards put the PIN on pay and send that instead.
     */
    public void configTransfer(){
        if (!pinCode.getText().toString().equals("")) {
            if (card.getCardType().equals("level")) {
                PayBonus payBonus = new PayBonus();
                payBonus.setOnlybonus(true);
                payBonus.setBonusPin(pinCode.getText().toString());
                payBonus.setOrder(pay.getOrder());

                provideBeanWayForPay.pay(order, payBonus, this);
                getBaseActivity().hideKeyboardFrom(getActivity(), pinCode);
            } else {
                pay.setPin(pinCode.getText().toString());
                provideBeanWayForPay.pay(order, pay, this);
            }
        }
        else {
            Toast.makeText(getBaseActivity(), getString(R.string.enter_pin_code), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same branching as the PIN path, with the fingerprint value in place of the PIN and no empty
     * check. The keyboard is hidden before either request is sent.
     */
    public void configTransfer(String fingerprint){
        getBaseActivity().hideKeyboardFrom(getActivity(), pinCode);
        if (card.getCardType().equals("level")) {
            PayBonus payBonus = new PayBonus();
            payBonus.setOnlybonus(true);
            payBonus.setFingerprint(fingerprint);
            payBonus.setOrder(pay.getOrder());

            provideBeanWayForPay.pay(order, payBonus, this);
        }
        else {
            pay.setFingerprint(fingerprint);
            provideBeanWayForPay.pay(order, pay, this);
        }
    }


    /**
     * Lays out the card face: "level" cards show the bonus amount and their own background and
     * hide the number and check mark; other cards show the masked number.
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
            // one. The text keeps the piece after "****", so "****1234" gives "**** **** ****
            // 1234"; without "****" the index throws.
            if (card.getCardType().equals("visa")) {
                cardType.setBackgroundResource(R.mipmap.visa_bg);
            } else {
                cardType.setBackgroundResource(R.mipmap.masterc_bg);
            }
            // Show only the digits that follow the masked "****" part of the card number
            cardNum.setText(String.valueOf("**** **** **** " + card.getCardNum().split("\\*\\*\\*\\*")[1]));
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
     * Forces the window's soft input mode to always hidden; it does not check whether the keyboard
     * is visible.
     */
    public void isKeyBoardShow(){
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Clears focus and hides the keyboard before the fragment is removed from navigation.
     */
    @Override
    public void backPressed() {
        pinCode.clearFocus();
        isKeyBoardShow();
        getBaseActivity().postHide();
        navigation.removeFragmentMain(this);
    }

    /**
     * The PIN field gets focus first so the input method attaches to it. SHOW_IMPLICIT marks the
     * request as not coming directly from the user, so the system may choose not to show the
     * keyboard.
     */
    private void autoOpenKeyBoard(){
        pinCode.requestFocus();
        InputMethodManager imm = (InputMethodManager)getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pinCode, InputMethodManager.SHOW_IMPLICIT);
    }
}
