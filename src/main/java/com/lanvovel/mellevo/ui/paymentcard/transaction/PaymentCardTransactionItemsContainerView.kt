/*
 * A vertical list view, placed in a layout, that shows a transaction's items; each item controller
 * it requests builds its own PaymentCardTransactionItemViewCarrier to render one row.
 */
package com.lanvovel.mellevo.ui.paymentcard.transaction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.ui.viewcarrier.CarrierLinearLayout

/**
 * JvmOverloads generates the context-plus-attributes constructor that layout inflation calls.
 */
internal class PaymentCardTransactionItemsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierLinearLayout<PaymentCardTransaction.Item>(context, attrs, defStyleAttr) {

    init {
        orientation = LinearLayout.VERTICAL
    }

    override fun generateItemController(
    ): ItemController<*> {

        // One view carrier per controller, handed out on every request
        val itemViewCarrier = PaymentCardTransactionItemViewCarrier()

        return object : ItemController<PaymentCardTransactionItemViewCarrier>() {

            override fun getViewCarrier() = itemViewCarrier

            // A change of index leaves the row as it is.
            override fun onIndexChanged(index: Int) {}
        }
    }
}
