/*
 * Drives card selection for a coffee purchase. It shows a progress toolbar built from the Coffee's
 * count and countdown, fills the card list once bonus data arrives, and passes add-card and back
 * actions to the pay and navigation beans. The coffee and bean fields must be set before init or
 * bindAdapter runs. A stop flag tracks whether the fragment is between onStop and onStart.
 */
package com.lanvovel.mellevo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.CardBonus;
import com.lanvovel.mellevo.api.models.Coffee;
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay;
import com.lanvovel.mellevo.bean.ProviderBeanBonusCard;
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class SelectCardFragmentCoffee extends GPayFragment {

    ProviderBeanCreditCard providerBeanCreditCard;

    ProvideBeanWayForPay provideBeanWayForPay;

    ProviderBeanBonusCard providerBeanBonusCard;

    Coffee coffee;

    /**
     * True between onStop and onStart; while it is set, showProgress leaves the toolbar alone.
     */
    private boolean stop = false;

    public SelectCardFragmentCoffee() {
    }

    public Coffee getCoffee() {
        return coffee;
    }

    public void resetAdapter() {
        providerBeanCreditCard.resetAdapter();
    }

    public void clickAddNewCard(){
        provideBeanWayForPay.addCard(this);
    }

    /**
     * Works like init, except that p takes the place of coffee.getCount() in both the current and
     * the total position.
     */
    public void showProgress(int p) {
        if(!stop)
            new MangerMainActivity(getBaseActivity(), this)
                    .initToolbar(ResourceManager.ToolBarId.PROGRESS, R.string.select_card, p, coffee.getCountdown(), p);
    }

    public void init(){
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.PROGRESS, R.string.select_card, coffee.getCount(), coffee.getCountdown(), coffee.getCount());
    }

    @Override
    public void onStop() {
        super.onStop();
        stop = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        stop = false;
    }

    /**
     * The card adapter is built inside the bonus callback, so the list stays empty until getBonus
     * calls back. The bonus is given the coffee amount. The flag is true when that amount fits the
     * available bonus and null otherwise: amount 50 with 80 available gives true, while amount 100
     * gives null.
     */
    void bindAdapter(RecyclerView rv){
        providerBeanBonusCard.getBonus((CardBonus c) -> {
            c.setAmount(coffee.getAmount());
            providerBeanCreditCard.initCardAdapter(rv, coffee.getAmount() <= c.getAvailable() ? true : null, c);
        });
    }

    @Override
    public void clickToToolbarSettings() {
        backPressed();
    }

    @Override
    public void backPressed() {
        navigation.removeFragmentMain(this);
    }
}
