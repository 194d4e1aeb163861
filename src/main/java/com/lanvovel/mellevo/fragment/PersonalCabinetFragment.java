/*
 * Shows the personal cabinet screen. The credit-card bean binds a card list into rv, the add-card
 * button hands off to the pay bean, and back disables the cabinet bean before returning to the
 * menu. The beans and rv are injected before any @AfterViews method runs.
 */
package com.lanvovel.mellevo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Card;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard;
import com.lanvovel.mellevo.bean.ProviderBeanPersonalCabinet;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.personal_cabinet_fragment)
public class PersonalCabinetFragment extends BaseFragment {

    @ViewById
    RecyclerView rv;

    @Bean
    ProviderBeanCreditCard providerBeanCreditCard;

    @Bean ProvideBeanWayForPay provideBeanWayForPay;

    @Bean
    public ProviderBeanPersonalCabinet providerBeanPersonalCabinet;

    @Click(R.id.root_add_new_card)
    public void clickAddNewCard() {
        provideBeanWayForPay.addCard(this);
    }

    @AfterViews
    public void initGoogleAnalytic() {
        // Hides the soft keyboard through the fragment's root view once the views are bound, so a
        // keyboard still open when this screen appears is closed.
        getBaseActivity().hideKeyboardFrom(getBaseActivity(), getView());
    }

    public void setCardName(Card obj) {
        providerBeanCreditCard.resetAdapter();
    }
    @AfterViews
    public void init(){
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW,R.string.personal_cabinet);
    }

    @AfterViews
    void bindAdapter() {
        // Unlike the basket card screen, this passes a false flag and no bonus data (null) to the
        // adapter.
        providerBeanCreditCard.initCardAdapter(rv, false,null);
    }
    public void resetAdapter() {
        providerBeanCreditCard.resetAdapter();
    }

    @Override
    public void backPressed() {
        // Leaves the cabinet bean disabled once the screen is gone. The check skips the setter
        // when it is already off.
        if(providerBeanPersonalCabinet.isEnable()){
            providerBeanPersonalCabinet.setEnable(false);
        }
        navigation.backToMenu();
        // getCurrentFocus is null when no view holds focus, hence the guard before hiding the
        // keyboard.
        if (getBaseActivity().getCurrentFocus() != null)
            getBaseActivity().hideKeyboardFrom(getBaseActivity(), getBaseActivity().getCurrentFocus());
    }

}
