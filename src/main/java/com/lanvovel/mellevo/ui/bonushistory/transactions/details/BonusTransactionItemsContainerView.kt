/*
 * Vertical CarrierLinearLayout that lists the items of a bonus transaction's details, where each
 * item controller it creates owns its own BonusTransactionItemViewCarrier to render one item.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.details

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import com.lanvovel.mellevo.ui.bonushistory.transactions.details.item.BonusTransactionItemViewCarrier

import ic.android.ui.viewcarrier.CarrierLinearLayout

class BonusTransactionItemsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    CarrierLinearLayout<BonusTransaction.Details.Item>(context, attrs, defStyleAttr) {

    init {
        // Items stack top to bottom.
        orientation = VERTICAL
    }

    override fun generateItemController() = object :
        ItemController<BonusTransactionItemViewCarrier>() {

        // Each controller holds a separate carrier, so rows do not share views.
        private val viewCarrier = BonusTransactionItemViewCarrier()

        override fun getViewCarrier() = viewCarrier

        // Position is ignored; every row renders the same way whatever its index.
        override fun onIndexChanged(index: Int) = Unit

    }
}
