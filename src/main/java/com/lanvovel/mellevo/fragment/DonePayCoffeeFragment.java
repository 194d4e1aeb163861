/*
 * Final screen of a coffee payment. It fills order-summary text views from a single Coffee and
 * sets up a toolbar whose action, like back, returns home. The coffee field must be set before
 * initView runs.
 */
package com.lanvovel.mellevo.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.Coffee;
import com.lanvovel.mellevo.bean.ProviderBeanOrderProducts;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class DonePayCoffeeFragment extends
        BaseFragment {

    public ProviderBeanOrderProducts providerBeanOrderProducts;

    RecyclerView rv;
    Coffee coffee;

    public void init(){
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_CANCEL, R.string.pay_order, R.string.done);
    }

    /**
     * Reads coffee and its drink without null checks, so both must be present. The quantity is
     * fixed at 1, so the line sum and the order total both show the drink price. For example, a
     * price of 45 gives 45, a space, then the R.string.grn text in both views.
     */
    public void initView(TextView num_order, TextView all_price_order,TextView name_product,TextView count_product,TextView sum_product ){
        num_order.setText(String.valueOf(coffee.getId()));
        name_product.setText(coffee.getDrink().getName());
        count_product.setText("1");
        sum_product.setText(String.valueOf(coffee.getDrink().getPrice()+" "+ getString(R.string.grn)));
        all_price_order.setText(String.valueOf(coffee.getDrink().getPrice()+" "+ getString(R.string.grn)));
    }

    @Override
    public void clickToToolbarSettings() {
        // The toolbar action behaves exactly like back and returns home through navigation.
        backPressed();
    }

    @Override
    public void backPressed() {
        navigation.backToHome();
    }
}
