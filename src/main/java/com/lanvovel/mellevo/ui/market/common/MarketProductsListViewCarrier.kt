/*
 * Carrier for the product-list screen. On open it sets the list's top padding, forwards scroll
 * positions to onScroll, and passes this carrier's callbacks and category name down to the list
 * view. Each state update pushes the station and then the products.
 */
package com.lanvovel.mellevo.ui.market.common

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.products.Product
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class MarketProductsListViewCarrier
	: GenerativeViewCarrier.UnitTransition<MarketProductsListState>()
{

	override fun initSubject() = inflateView(R.layout.market_products_list)

	private fun getProductsListView() = subject.findViewById<MarketProductsListView>(R.id.productsListView)

	protected abstract val topPaddingPx: PxInt

	override fun onOpen(subject: View) {

		getProductsListView().apply {
			// Replaces only the top padding, keeping the other three values from the layout.
			setPadding(paddingLeft, topPaddingPx, paddingRight, paddingBottom)
		}

		// isOpen() is checked so that scroll events arriving after close do not reach onScroll.
		getProductsListView().setOnScrollAction(toCallAtOnce = true) { _ ->
			if (isOpen()) onScroll(getProductsListView().continuousScrollPositionPx)
		}

		getProductsListView().onNotAuthorized = ::onNotAuthorized

		getProductsListView().goToProduct = { product -> goToProduct(product) }

		getProductsListView().categoryName = categoryName

	}

	override fun onUpdateState(subject: View, state: MarketProductsListState, transition: Unit?) {

		// The station is set before the items, so rows bound by setItems query cart counts for the
		// new station.
		getProductsListView().stationId = state.stationId

		getProductsListView().setItems(state.products)

	}

	abstract protected fun onScroll(scrollPositionPx: PxInt)

	abstract protected fun onNotAuthorized()

	abstract protected fun goToProduct(product: Product)

	abstract protected val categoryName: String

}
