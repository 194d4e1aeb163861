/*
 * Stacks transaction item rows vertically. Each item controller creates its own
 * PaymentCardTransactionItemViewCarrier, which renders that row.
 */
package com.lanvovel.mellevo.ui.payment.card.transaction

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.ui.viewcarrier.CarrierLinearLayout

class PaymentCardTransactionItemsContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CarrierLinearLayout<PaymentCardTransaction.Item>(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    override fun generateItemController() = object : ItemController<PaymentCardTransactionItemViewCarrier>() {
        // Rows show nothing that depends on position, so index changes need no handling.
        override fun onIndexChanged(index: Int) {}

        private val viewCarrier = PaymentCardTransactionItemViewCarrier()

        override fun getViewCarrier() = viewCarrier
    }

}
