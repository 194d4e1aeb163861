/*
 * A catalog tab for TabsView1 that takes its title from a string resource and builds its initial
 * state from the subclass's station. Its view controller forwards bar elevation, authorization,
 * station selection and category navigation calls to the tab's matching abstract methods, so a
 * subclass supplies all of this behavior in one place.
 */
package com.lanvovel.mellevo.ui.market.catalog

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.products.ProductCategory
import com.lanvovel.mellevo.ui.common.TabsView1

import ic.android.storage.res.getResString

abstract class MarketCatalogTab : TabsView1.Tab<MarketCatalogState>() {

    override val name: String; get() = getResString(R.string.marketCatalog)

    /**
     * This is built anew on each read, so it reflects the current stationId.
     */
    override val initialState: MarketCatalogState; get() = MarketCatalogState(stationId = stationId)

    protected abstract val stationId: Long

    // Abstract

    protected abstract fun setTopBarElevation(elevation: Float)
    protected abstract fun setBottomBarElevation(elevation: Float)

    protected abstract fun onNotAuthorized()
    protected abstract fun goToSelectStation()

    protected abstract fun goToCategory(category: ProductCategory)

    // View Controller

    override val viewController = object : MarketCatalogViewControler() {

        override fun setTopBarElevation(elevation: Float) = this@MarketCatalogTab.setTopBarElevation(elevation = elevation)

        override fun setBottomBarElevation(elevation: Float) = this@MarketCatalogTab.setBottomBarElevation(elevation = elevation)

        override fun onNotAuthorized() = this@MarketCatalogTab.onNotAuthorized()

        override fun goToSelectStation() = this@MarketCatalogTab.goToSelectStation()

        override fun goToCategory(category: ProductCategory) = this@MarketCatalogTab.goToCategory(category = category)
    }
}
