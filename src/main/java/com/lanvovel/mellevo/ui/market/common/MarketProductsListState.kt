/*
 * Holds what one render of the product list needs: the station to query cart counts against, and
 * the products to show.
 */
package com.lanvovel.mellevo.ui.market.common

import com.lanvovel.mellevo.model.products.Product
import ic.struct.list.List

class MarketProductsListState constructor(
	val stationId: StationId,
	val products: List<Product>,
)
