/*
 * Empty state for the market orders screen: inflates market_orders_empty and, once opened, passes
 * taps on goToCatalogButton to the subclass's goToCatalog.
 */
package com.lanvovel.mellevo.ui.market.orders

import android.view.View

import com.lanvovel.mellevo.R

import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class MarketOrdersEmptyViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject() =
        inflateView(R.layout.market_orders_empty)

    /**
     * Looked up on each access, so it follows the current subject.
     */
    private val goToCatalogButton get() = subject.findViewById<View>(R.id.goToCatalogButton)

    override fun onOpen(subject: View) {
        goToCatalogButton.setOnClickListener {
            goToCatalog()
        }
    }

    protected abstract fun goToCatalog()

}
