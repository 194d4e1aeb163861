/*
 * Vertical recycler list of payment method rows, where each item controller wraps a
 * PaymentMethodsItemViewCarrier built from the list's two callbacks.
 */
package com.lanvovel.mellevo.ui.payment.selectpaymentmethod

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.payment.PaymentMethod

import ic.android.ui.view.rll.RecyclerLinearLayout

class PaymentMethodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerLinearLayout<PaymentMethod>(context, attrs, defStyleAttr) {

    /**
     * Both must be assigned before the open block builds an item, since the carrier is created
     * with their values at that moment.
     */
    lateinit var isSelected: (paymentMethod: PaymentMethod) -> Boolean
    lateinit var notifySelected: (paymentMethod: PaymentMethod) -> Unit

    init {
        orientation = VERTICAL
        open {
            val viewCarrier = PaymentMethodsItemViewCarrier(isSelected, notifySelected)
            object : ItemController<PaymentMethodsItemViewCarrier>() {

                override fun initItemViewCarrier() = viewCarrier

                // Position changes need no handling because a row is drawn from its state alone.
                override fun onIndexChanged(index: Int) {}

            }
        }
    }

}
