/*
 * Holds the station id and product category that one market category screen shows.
 */
package com.lanvovel.mellevo.ui.market.category

import com.lanvovel.mellevo.model.products.ProductCategory

class MarketCategoryState(
	val stationId: Long,
	val category: ProductCategory
)
