/*
 * Shows search results as a product list view. On open, that view gets its category name, station
 * and two callbacks from the abstract members. Each new state then replaces the list's items.
 */
package com.lanvovel.mellevo.ui.market.search

import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.market.common.MarketProductsListView

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.struct.list.List

import kotlin.Unit

internal abstract class SearchResultsListViewCarrier : GenerativeViewCarrier.UnitTransition<List<Product>>() {

    override fun initSubject() = inflateView(R.layout.market_search_results_list)

    private val productsContainerView: MarketProductsListView get() = subject.findViewById(R.id.productsContainerView)

    override fun onOpen(subject: View) {
        productsContainerView.categoryName = categoryName
        productsContainerView.stationId = stationId
        productsContainerView.onNotAuthorized = ::onNotAuthorized
        productsContainerView.goToProduct = ::goToProduct
    }

    /**
     * The Unit transition carries nothing, so every update just passes the whole list to setItems.
     */
    override fun onUpdateState(subject: View, state: List<Product>, transition: Unit?) {
        productsContainerView.setItems(state)
    }

    protected abstract fun onNotAuthorized()

    protected abstract fun goToProduct(product: Product)

    protected abstract val categoryName: String

    protected abstract val stationId: Long

}
