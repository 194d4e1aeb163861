/*
 * A linear layout of bonus history rows whose item controllers each create and keep their own
 * BonusHistoryItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.item

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import ic.android.ui.viewcarrier.CarrierLinearLayout

internal class BonusHistoryItemsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierLinearLayout<BonusTransaction>(context, attrs, defStyleAttr) {

    override fun generateItemController(): ItemController<*> {
        return object : ItemController<BonusHistoryItemViewCarrier>() {
            private val viewCarrier = BonusHistoryItemViewCarrier()

            override fun getViewCarrier() = viewCarrier
            /**
             * Left empty because a row's content depends only on its transaction, not on its
             * position.
             */
            override fun onIndexChanged(index: Int) {}
        }
    }
}
