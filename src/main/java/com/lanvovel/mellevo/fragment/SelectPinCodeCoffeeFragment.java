/*
 * Collects a PIN or a fingerprint confirmation and pays for a Coffee order with the chosen card.
 * init fills the toolbar and the card preview. initFinger starts the touch-id dialog or opens the
 * keyboard, depending on the saved fingerprint preference. Both configTransfer overloads build the
 * payment and hand it to provideBeanWayForPay.payCoffee. Cards whose type is "level" are paid
 * through a bonus-only PayBonus carrying pay's order, while other cards reuse pay itself. card,
 * pay, coffee and the views are used without null checks, so they must be set first.
 */
package com.lanvovel.mellevo.fragment;

import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.api.models.Coffee;
import com.lanvovel.mellevo.api.models.Pay;
import com.lanvovel.mellevo.api.models.PayBonus;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay;
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogTouchId;
import com.lanvovel.mellevo.bean.preference.PreferencesBean;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;
import com.lanvovel.mellevo.views.SMSView;

public class SelectPinCodeCoffeeFragment extends BaseFragment {

    ProvideBeanWayForPay provideBeanWayForPay;

    ProviderBeanDialogTouchId providerBeanDialogTouchId;

    PreferencesBean preferencesBean;

    View fingerprint;

    Card card;

    Pay pay;

    Coffee coffee;

    SMSView pinCode;


    TextView textView;

    RelativeLayout cardType;

    ImageView imageShares, check;

    TextView bonus;

    View viewLevel;

    TextView enterPinDec, cardNum;

    /**
     * Chooses how entry starts. With the fingerprint preference on, the touch-id dialog calls back
     * into configTransfer; with it off, focus moves to the PIN field and the keyboard opens.
     */
    public void initFinger(){
        if(preferencesBean.getFinger())
            providerBeanDialogTouchId.initTouchId(this::configTransfer);
        else
            autoOpenKeyBoard();
    }

    /**
     * Same preference check as initFinger, but with the preference off it shows a short toast
     * instead of opening the keyboard.
     */
    public void clickFingerprint(){
        if(preferencesBean.getFinger())
            providerBeanDialogTouchId.initTouchId(this::configTransfer);
        else
            Toast.makeText(getBaseActivity(), getString(R.string.npot_use_fingerprint), Toast.LENGTH_SHORT).show();
    }

    public void configTransfer(){
        // An empty PIN sends nothing and only shows a toast.
        if(!pinCode.getText().toString().equals("")){

            if(card.getCardType().equals("level")) {
                // For a "level" card a new PayBonus is sent instead of pay. Only the order is
                // copied from pay, and the PIN becomes the bonus PIN.
                PayBonus payBonus = new PayBonus();
                payBonus.setOnlybonus(true);
                payBonus.setBonusPin(pinCode.getText().toString());
                payBonus.setOrder(pay.getOrder());
                provideBeanWayForPay.payCoffee(payBonus, coffee, SelectPinCodeCoffeeFragment.this);
            } else {
                // Other cards change the shared pay object, so a second attempt overwrites the
                // earlier PIN.
                pay.setPin(pinCode.getText().toString());
                provideBeanWayForPay.payCoffee(pay, coffee, SelectPinCodeCoffeeFragment.this);
            }
        } else
            Toast.makeText(getBaseActivity(), getString(R.string.enter_pin_code), Toast.LENGTH_SHORT).show();
    }

    /**
     * The fingerprint path hides the keyboard first and has no empty check, so f is sent as given.
     */
    public void configTransfer(String f){
        getBaseActivity().hideKeyboardFrom(getActivity(), pinCode);

        if(card.getCardType().equals("level")) {
            PayBonus payBonus = new PayBonus();
            payBonus.setOnlybonus(true);
            payBonus.setFingerprint(f);
            payBonus.setOrder(pay.getOrder());
            provideBeanWayForPay.payCoffee(payBonus, coffee, SelectPinCodeCoffeeFragment.this);
        } else {
            pay.setFingerprint(f);
            provideBeanWayForPay.payCoffee(pay, coffee, SelectPinCodeCoffeeFragment.this);
        }
    }

    private void autoOpenKeyBoard(){
        // Focus is requested first so that the implicit keyboard request targets pinCode.
        pinCode.requestFocus();
        InputMethodManager imm = (InputMethodManager)getBaseActivity().getSystemService(getBaseActivity().INPUT_METHOD_SERVICE);
        imm.showSoftInput(pinCode, InputMethodManager.SHOW_IMPLICIT);
    }

    public void init(){
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND, R.string.confirm, R.string.cancel);

        // Only "level" cards get the short PIN prompt and a visible description; other types keep
        // the layout's prompt and hide the description.
        if(card.getCardType().equals("level"))
            textView.setText(getResources().getString(R.string.enter_pin_short));
        if(card.getCardType().equals("level"))
            enterPinDec.setVisibility(View.VISIBLE);
        else
            enterPinDec.setVisibility(View.GONE);

        // A "level" card shows its amount in place of a card number, with the title image and the
        // level background.
        if(card.getCardType().equals("level")){
            check.setVisibility(View.GONE);
            cardNum.setVisibility(View.GONE);
            viewLevel.setVisibility(View.VISIBLE);

            bonus.setText(String.valueOf(card.getAmount()));

            imageShares.setVisibility(View.VISIBLE);
            imageShares.setImageResource(R.mipmap.title);
            cardType.setBackgroundResource(R.mipmap.level_card_bg);

        } else {
            // Any type other than "level" or "visa" gets masterc_bg.
            if(card.getCardType().equals("visa"))
                cardType.setBackgroundResource(R.mipmap.visa_bg);
            else
                cardType.setBackgroundResource(R.mipmap.masterc_bg);

            // Keeps the text after the first "****" in the card number, so "1234****5678" becomes
            // "••••  ••••  ••••  5678". The number must contain "****", or element 1 does not
            // exist and an exception is thrown.
            cardNum.setText(String.valueOf("••••  ••••  ••••  " + card.getCardNum().split("\\*\\*\\*\\*")[1]));
        }
    }

    @Override
    public void clickToToolbarSettings() {
        // Hides the keyboard only when some view has focus, then takes the same exit as
        // backPressed.
        if(getBaseActivity().getCurrentFocus() != null)
            getBaseActivity().hideKeyboardFrom(getBaseActivity(), getBaseActivity().getCurrentFocus());
        backPressed();
    }

    public void isKeyBoardShow(){
        // Sets the window's soft input mode to always hidden, so the keyboard stays closed after
        // this screen.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void backPressed() {
        // Focus is cleared and the keyboard is suppressed before the fragment is removed from
        // navigation.
        pinCode.clearFocus();
        isKeyBoardShow();
        getBaseActivity().postHide();
        navigation.removeFragmentMain(this);
    }
}
