/*
 * Vertical product list whose every row is a MarketProductsItemViewCarrier. The rows read the
 * station, category and callbacks from this view's properties each time they need them. The owner
 * must assign these properties before the rows use them.
 */
package com.lanvovel.mellevo.ui.market.common

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.products.Product
import ic.android.ui.view.list.VerticalRecyclerListView

class MarketProductsListView @JvmOverloads constructor (
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : VerticalRecyclerListView<Product> (
	context = context,
	attrs = attrs,
	defStyleAttr = defStyleAttr,
)
{

	/**
	 * Stays 0 until the owner assigns it. Rows bound before that query cart counts with station 0.
	 */
	var stationId: StationId = 0

	/**
	 * Reading this before it is assigned throws UninitializedPropertyAccessException. It must be
	 * set before any row reports lost authorization.
	 */
	lateinit var onNotAuthorized: () -> Unit

	lateinit var goToProduct: (Product) -> Unit

	lateinit var categoryName: String

	init {
		open { object : ItemController<MarketProductsItemViewCarrier>() {

			override fun initViewCarrier() = object : MarketProductsItemViewCarrier() {

				// These are getters rather than copies, so a stationId or category changed later
				// reaches rows that already exist the next time they bind.
				override val stationId get() = this@MarketProductsListView.stationId

				override fun onNotAuthorized() = this@MarketProductsListView.onNotAuthorized()

				override fun goToProduct(product: Product) = this@MarketProductsListView.goToProduct(product)

				override val categoryName: String get() = this@MarketProductsListView.categoryName

			}

		} }
	}

}
