/*
 * Lays out a list of transactions with one item controller per row. Each controller owns its own
 * PaymentCardHistoryItemViewCarrier, and the rows ignore their index.
 */
package com.lanvovel.mellevo.ui.payment.card

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.ui.viewcarrier.CarrierLinearLayout

class PaymentCardHistoryItemsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierLinearLayout<PaymentCardTransaction>(context, attrs, defStyleAttr) {

    override fun generateItemController() = object : ItemController<PaymentCardHistoryItemViewCarrier>() {

        // Each generated controller makes a new carrier, so rows share no view state.
        private val viewCarrier = PaymentCardHistoryItemViewCarrier()

        override fun getViewCarrier() = viewCarrier

        // Left empty because a row's content depends only on its transaction, not its position.
        override fun onIndexChanged(index: Int) {

        }
    }
}
