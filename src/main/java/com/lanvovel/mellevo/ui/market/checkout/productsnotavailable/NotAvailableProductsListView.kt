/*
 * Lays out unavailable-product rows vertically. Each row's carrier reads stationId and
 * onNotAuthorized from this view at call time, so later changes reach existing rows.
 */
package com.lanvovel.mellevo.ui.market.checkout.productsnotavailable

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable.ProductNotAvailable
import ic.android.ui.viewcarrier.CarrierLinearLayout

internal class NotAvailableProductsListView @JvmOverloads constructor(
	context       : Context,
	attrs         : AttributeSet? = null,
	defStyleAttr  : Int = 0,
): CarrierLinearLayout<ProductNotAvailable>(
	context,
	attrs,
	defStyleAttr,
) {

	var stationId = 0L
	/**
	 * Must be assigned before any row reports an authorization failure; invoking it unset throws.
	 */
	lateinit var onNotAuthorized: () -> Unit

	init {
		orientation = VERTICAL
	}

	override fun generateItemController() = ItemController(
		viewCarrier = object : NotAvailableProductsItemViewCarrier() {
			override val stationId get() = this@NotAvailableProductsListView.stationId
			override fun onNotAuthorized() {
				this@NotAvailableProductsListView.onNotAuthorized.invoke()
			}
		}
	)
}
