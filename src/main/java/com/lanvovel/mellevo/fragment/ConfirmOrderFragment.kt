/*
 * Order confirmation screen whose views, argument and bean are injected by AndroidAnnotations.
 * After the views are bound, init fills the product list through the bean and shows the bill
 * number and total. The pay button starts PaymentActivity for this order, or shows a message when
 * the order has no bill number. orderQr must be supplied as a fragment argument, because every
 * step dereferences it with !!.
 */
package com.lanvovel.mellevo.fragment

import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.bean.ProviderBeanOrderProducts
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.utils.ScreenName
import ic.util.analytics.trackScreenStart
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.ViewById

@EFragment
open class ConfirmOrderFragment  : BaseFragment() {
    @FragmentArg
    @JvmField
    var orderQr: OrderQr? = null

    @ViewById
    @JvmField
    var rv: RecyclerView? = null

    @ViewById
    @JvmField
    protected var numOrder: TextView? = null

    @ViewById
    @JvmField
    protected var sumOrder: TextView? = null

    @Bean
    @JvmField
    var providerBeanOrderProducts: ProviderBeanOrderProducts? = null

    @AfterViews
    fun init() {
        MangerMainActivity(baseActivity, this)
            .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_CANCEL, R.string.confirm_order, R.string.cancel)
        // The bean fills rv with the order's products. A null argument or view throws here.
        providerBeanOrderProducts!!.initDonerAdapter(orderQr!!, rv!!)
        numOrder!!.text = orderQr!!.billNum.toString()
        // The real amount wins over the list price. For example, realAmount null and price 120
        // show "120" plus the currency string.
        if(orderQr!!.realAmount == null)
            sumOrder!!.text = "${orderQr!!.price} ${getString(R.string.grn)}"
        else
            sumOrder!!.text = "${orderQr!!.realAmount} ${getString(R.string.grn)}"
    }

    @Click(R.id.buttonPayOrder)
    fun payOrderBtn() {
        // Payment is only offered for orders that carry a bill number.
        if(orderQr!!.billNum != null) {
            // The amount passed is realAmount as a Double when present, and price otherwise.
            PaymentActivity.startForResult(requireActivity(), false, PayableOrder(orderQr!!.id.toLong(), (orderQr!!.realAmount?.toDouble() ?: orderQr!!.price)), null, null)
        } else {
            Toast.makeText(baseActivity, getString(R.string.is_order), Toast.LENGTH_SHORT).show()
        }
    }

    override fun backPressed() {
        // Back removes this fragment through the navigation bean, which does nothing when
        // navigation is null.
        navigation?.removeFragmentMain(this)
    }

    override fun onResume() {
        super.onResume()
        trackScreenStart(ScreenName.BILL_ORDER_CARD_SELECTION.screenName)
    }
}
