/*
 * Final screen of a paid QR order. It shows the order's bill number and total, and hands the order
 * and RecyclerView to the order-products bean to list the products. The toolbar action and back
 * both return home. Both order and rv must be set before initView runs.
 */
package com.lanvovel.mellevo.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovel.mellevo.R;
import com.lanvovel.mellevo.api.models.OrderQr;
import com.lanvovel.mellevo.bean.ProviderBeanOrderProducts;
import com.lanvovel.mellevo.fragment.core.BaseFragment;
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity;
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager;

public class DonePayQROrderFragment extends BaseFragment {

    public ProviderBeanOrderProducts providerBeanOrderProducts;


    RecyclerView rv;

    OrderQr order;

    public void init(){
        new MangerMainActivity(getBaseActivity(), this)
                .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_CANCEL,R.string.pay_order,R.string.done);
    }

    public void initView(TextView num_order,TextView all_price_order){
        // Gives the bean the order and the list view first, then asks for products by the order's
        // id, so the request can fill that adapter.
        providerBeanOrderProducts.initDonerAdapter(order,rv);
        providerBeanOrderProducts.getProducts(order.getId());
        num_order.setText(String.valueOf(order.getBillNum()));
        // The total is the order price followed by a space and the R.string.grn text; for example,
        // a price of 120 shows as 120 then the grn text.
        all_price_order.setText(String.valueOf(order.getPrice()+" "+ getString(R.string.grn)));
    }


    @Override
    public void clickToToolbarSettings() {
        backPressed();
    }

    @Override
    public void backPressed() {
        // Back and the toolbar action both go home through navigation.
        navigation.backToHome();
    }
}
