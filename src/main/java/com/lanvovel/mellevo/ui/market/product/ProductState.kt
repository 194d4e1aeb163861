/*
 * Holds the product being viewed, its ingredient changes, the chosen quantity and its cart status.
 */
package com.lanvovel.mellevo.ui.market.product

import com.lanvovel.mellevo.model.products.Product
import ic.struct.set.finite.FiniteSet

class ProductState(
	val product: Product,
	val removedIngredientIds: FiniteSet<Long>,
	val addedIngredientIds: FiniteSet<Long>,
	val quantity: Int,
	val existsInCart: Boolean,
	val quantityInCart: Int,
)
