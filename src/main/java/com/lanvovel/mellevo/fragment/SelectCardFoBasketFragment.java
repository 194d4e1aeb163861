/*
 * Card choice screen for paying a basket order. It reads the order argument, loads bonus data,
 * binds the card list with it and offers adding a new card. The screen closes on back or on the
 * toolbar settings action.
 */
package com.lanvovel.mellevo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.OrderPayBasket;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay;
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.fragment_select_card)
public class SelectCardFoBasketFragment extends GPayFragment {

    @FragmentArg
    OrderPayBasket order;

    @Bean
    ProvideBeanWayForPay provideBeanWayForPay;

    @Bean
    ProviderBeanCreditCard providerBeanCreditCard;

    @Bean
    ProviderBeanBonusCard providerBeanBonusCard;


    /**
     * Null unless the builder's order(...) argument was supplied.
     */
    public OrderPayBasket getOrder() {
        return order;
    }

    public void resetAdapter() {
        providerBeanCreditCard.resetAdapter();
    }

    @Click(R.id.root_add_new_card)
    public void clickAddNewCard() {
        provideBeanWayForPay.addCard(this);
    }


    @AfterViews
    public void init() {
        new MangerMainActivity(getBaseActivity(), this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND, R.string.select_card, R.string.cancel);
    }

    @AfterViews
    void bindAdapter(RecyclerView rv) {
        // Inside the getBonus callback, the bonus data's amount is overwritten with the order
        // amount before the adapter is built. The flag is true when the order fits within the
        // available bonus and null otherwise: amount 50 with 80 available gives true, amount 100
        // with 80 gives null. The ternary yields a Boolean, so null is passed, not false.
        providerBeanBonusCard.getBonus(data -> {
            data.setAmount(order.getAmount());
            providerBeanCreditCard.initCardAdapter(rv, order.getAmount() <= data.getAvailable() ? true : null, data);
        });
    }

    @Override
    public void clickToToolbarSettings() {
        // Handled exactly like back, removing this fragment.
        backPressed();
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }
}
