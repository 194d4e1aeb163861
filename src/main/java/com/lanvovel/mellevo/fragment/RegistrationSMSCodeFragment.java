/*
 * Backs the SMS-code step of sign-in. initView sets a back-only toolbar and opens the keyboard on
 * the code field, initPhone fills a phone view from stored preferences, and the back button
 * returns to the number-entry screen.
 */
package com.lanvovel.mellevo.fragment;

import android.content.Context;
import android.text.Html;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lanvovel.mellevo.bean.ProviderBeanRegister;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;
import com.lanvovel.mellevo.views.PhoneEditText;
import com.lanvovel.mellevo.views.SMSView;

public class RegistrationSMSCodeFragment extends BaseFragment {

    SMSView smsView;

    TextView termsTextView;

    ProviderBeanRegister providerBeanRegister;

    // Shows the stored phone number as "+38 XXX XXX XX XX"
    void initPhone(PhoneEditText phone){
        // Every "+38" and every space is stripped, then four slices form the groups. For "+38 050
        // 123 45 67", p is "0501234567", which gives "050 123 45 67". p needs at least ten
        // characters or substring throws.
        String p = providerBeanRegister.preferencesBean.getPhone().replace("+38","").replaceAll(" ","");
        phone.setText(Html.fromHtml("<font color=#dadada>+38 </font> "+
                p.substring(0,3)
                .concat(" ")
                .concat(p.substring(3,6))
                .concat(" ")
                .concat(p.substring(6,8))
                .concat(" ")
                .concat(p.substring(8,10)))
        );
    }

    void initView() {
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_BACK);
        autoOpenKeyBoard();
    }

    @Override
    public void backPressed() {
        // The current fragment is removed before the number screen is requested.
        navigation.removeFragmentMain(this);
        navigation.callAuth(ResourceManager.REGIST_NUMBER_FRAGMENT);
    }

    public void autoOpenKeyBoard() {
        smsView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(smsView, InputMethodManager.SHOW_IMPLICIT);
    }
}
