/*
 * Vertical list view whose every row is a NotAvailableIngredientsItemViewCarrier. The rows read
 * stationId and onNotAuthorized from this view only when they need them, so both should be set
 * before rows load data.
 */
package com.lanvovel.mellevo.ui.market.checkout.productsnotavailable

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable.IngredientsNotAvailable

import ic.android.ui.viewcarrier.CarrierLinearLayout

class NotAvailableIngredientsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CarrierLinearLayout<IngredientsNotAvailable>(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Stays 0 until set, and any row that loads before then sends 0 as the station.
     */
    var stationId: Long = 0L
    /**
     * Calling it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onNotAuthorized: () -> Unit

    /**
     * Each call builds a new carrier and a controller that always returns that same carrier.
     */
    override fun generateItemController(): ItemController<*> {
        val carrier = object : NotAvailableIngredientsItemViewCarrier() {
            override val stationId: Long get() = this@NotAvailableIngredientsListView.stationId

            override fun onNotAuthorized() {
                this@NotAvailableIngredientsListView.onNotAuthorized.invoke()
            }
        }
        return object : ItemController<NotAvailableIngredientsItemViewCarrier>() {
            override fun getViewCarrier(): NotAvailableIngredientsItemViewCarrier = carrier
            /**
             * Left empty because row content depends only on its state, not on its position.
             */
            override fun onIndexChanged(index: Int) {
            }
        }
    }
}
