/*
 * Lays out one history row per card transaction, and the overloaded constructor lets the view be
 * inflated from XML.
 */
package com.lanvovel.mellevo.ui.paymentcard

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.ui.viewcarrier.CarrierLinearLayout

class PaymentCardHistoryItemsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierLinearLayout<PaymentCardTransaction>(context, attrs, defStyleAttr) {

    /**
     * Each item controller gets a fresh carrier, so rows never share bound state.
     */
    override fun generateItemController() = ItemController(
        PaymentCardHistoryItemViewCarrier()
    )
}
