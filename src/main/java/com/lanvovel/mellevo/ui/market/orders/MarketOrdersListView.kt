/*
 * Vertical recycler list that renders MarketOrder items.
 */
package com.lanvovel.mellevo.ui.market.orders

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.market.MarketOrder

import ic.android.ui.view.list.VerticalRecyclerListView

class MarketOrdersListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VerticalRecyclerListView<MarketOrder>(context, attrs, defStyleAttr) {

    init {
        // The factory given to open builds a new ItemController with a fresh
        // MarketOrdersItemViewCarrier each time it is invoked.
        open {
            ItemController(MarketOrdersItemViewCarrier())
        }
    }

}
