/*
 * Vertical list of an order's items. generateItemController gives each row its own
 * MarketOrdersItemItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.market.orders

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.lanvovel.mellevo.model.market.MarketOrder

import ic.android.ui.viewcarrier.CarrierLinearLayout

class MarketOrdersItemItemsListView : CarrierLinearLayout<MarketOrder.Item> {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Set in the constructor, so the rows stack top to bottom before any items are added.
        orientation = LinearLayout.VERTICAL
    }

    override fun generateItemController(): ItemController<*> {
        return ItemController(MarketOrdersItemItemViewCarrier())
    }

}
