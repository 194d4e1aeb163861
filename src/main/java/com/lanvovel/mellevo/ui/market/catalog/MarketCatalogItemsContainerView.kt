/*
 * Vertical list of catalog category rows, each driven by a MarketCatalogItemViewCarrier that reads
 * the station id and callbacks from this container through getters when it runs. Changing
 * stationId therefore affects later updates of existing rows. onNotAuthorized and goToCategory are
 * lateinit and must be assigned before any row calls them.
 */
package com.lanvovel.mellevo.ui.market.catalog

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.products.ProductCategory

import ic.android.ui.viewcarrier.CarrierLinearLayout

class MarketCatalogItemsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierLinearLayout<ProductCategory>(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    // Properties

    var stationId: Long = 0
    lateinit var onNotAuthorized: () -> Unit
    lateinit var goToCategory: (ProductCategory) -> Unit

    // Generative

    override fun generateItemController() = object : ItemController<MarketCatalogItemViewCarrier>() {

        private val viewCarrier = object : MarketCatalogItemViewCarrier() {

            override val stationId: Long get() = this@MarketCatalogItemsContainerView.stationId

            override fun onNotAuthorized() = this@MarketCatalogItemsContainerView.onNotAuthorized()

            override fun goToCategory(category: ProductCategory) =
                this@MarketCatalogItemsContainerView.goToCategory(category)
        }

        override fun getViewCarrier(): MarketCatalogItemViewCarrier = viewCarrier

        override fun onIndexChanged(index: Int) = Unit
    }
}
