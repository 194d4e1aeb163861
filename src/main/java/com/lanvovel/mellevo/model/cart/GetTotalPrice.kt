/*
 * Prices a cart in UAH by fetching each distinct product once for the station and summing the item
 * prices. An empty cart answers at once with zero and returns null without a request. Otherwise
 * the Cancelable from getProductsByIds is returned.
 */
package com.lanvovel.mellevo.model.cart

import com.lanvovel.mellevo.io.market.products.productsApi
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.collection.ext.count.count
import ic.struct.collection.ext.reduce.find.findOrSkip
import ic.struct.collection.ext.reduce.sum.sumByBigDecimal
import ic.struct.set.editable.default_.DefaultEditableSet

import java.math.BigDecimal

fun Collection<CartItem>.getTotalPriceUah(
	stationId: Long,
	onFinish: () -> Unit,
	onNotAuthorized: () -> Unit,
	onNetworkFailure: () -> Unit,
	onServerError: (statusCode: String) -> Unit,
	onSuccess: (BigDecimal) -> Unit
): Cancelable? = if (this.count == 0L) {
	// onFinish runs before onSuccess, the same order callers get on the request path.
	onFinish()
	onSuccess(BigDecimal.ZERO)
	null
} else {
	// Ids are deduplicated, so two items of one product request it once.
	val productIds = DefaultEditableSet<Long>()
	forEach { cartItem ->
		try {
			productIds.addIfNotExists(cartItem.productId)
		} catch (skip: Skip) {
			Firebase.crashlytics.recordException(skip)
		}
	}
	// Each item costs base price plus its added ingredients, times quantity. Removed ingredients
	// do not change the price. For example, (100 + 20) × 3 = 360.
	productsApi.getProductsByIds(
		stationId,
		productIds,
		true,
		onFinish,
		onNotAuthorized,
		onNetworkFailure,
		onServerError
	) { products ->
		onSuccess(
			sumByBigDecimal { cartItem ->
				val product = products.findOrSkip { it.id == cartItem.productId }
				(product.priceUah + cartItem.addedIngredientIds.sumByBigDecimal { ingredientId ->
					product.ingredientsToAdd.findOrSkip { it.id == ingredientId }.priceUah
				}) * cartItem.quantity.toBigDecimal()
			}
		)
	}
}
