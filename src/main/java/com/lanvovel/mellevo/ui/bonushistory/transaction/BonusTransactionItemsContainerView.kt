/*
 * Shows a vertical list of bonus transaction item rows, each filled in by its own
 * BonusTransactionItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.bonushistory.transaction

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.BonusTransaction

import ic.android.ui.viewcarrier.CarrierLinearLayout

internal class BonusTransactionItemsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierLinearLayout<BonusTransaction.Details.Item>(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Each generated controller gets a fresh carrier. onIndexChanged is empty because a row's
     * content depends only on its item, not on its position.
     */
    override fun generateItemController() = object : ItemController<BonusTransactionItemViewCarrier>() {

        private val carrier = BonusTransactionItemViewCarrier()

        override fun getViewCarrier() = carrier

        override fun onIndexChanged(index: Int) {}

    }

}
