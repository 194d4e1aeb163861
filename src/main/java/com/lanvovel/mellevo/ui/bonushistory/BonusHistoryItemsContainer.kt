/*
 * Vertical layout that turns a list of bonus transactions into rows, giving each row its own item
 * carrier.
 */
package com.lanvovel.mellevo.ui.bonushistory

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.BonusTransaction
import ic.android.ui.viewcarrier.CarrierLinearLayout

internal class BonusHistoryItemsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
): CarrierLinearLayout<BonusTransaction>(context, attrs, defStyle) {

    /**
     * Builds a fresh carrier per call, so rows never share view state.
     */
    override fun generateItemController(): ItemController<*> {
        val carrier = BonusHistoryItemViewCarrier()
        return object : ItemController<BonusHistoryItemViewCarrier>() {

            override fun getViewCarrier() = carrier

            // Rows show nothing that depends on their position, so index changes need no handling.
            override fun onIndexChanged(index: Int) {} // Do nothing

        }
    }

}
