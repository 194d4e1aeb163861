/*
 * Carries the two lists that go to createOrder's unavailability callback: products with an excess
 * quantity, and, per product, the set of unavailable ingredient ids.
 */
package com.lanvovel.mellevo.io.market.ordering

import ic.struct.list.List
import ic.struct.set.finite.FiniteSet

class ProductsOrIngredientsNotAvailable(
    val products: List<ProductNotAvailable>,
    val ingredients: List<IngredientsNotAvailable>
) {

    class ProductNotAvailable(
        val productId: Long,
        val excessQuantity: Int
    )

    class IngredientsNotAvailable(
        val productId: Long,
        val ingredientIds: FiniteSet<Long>
    )

}
