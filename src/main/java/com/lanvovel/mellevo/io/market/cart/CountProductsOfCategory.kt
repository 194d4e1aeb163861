/*
 * Counts the units in a station's cart whose product belongs to one category. Cart items are
 * fetched first. Their distinct product ids are then resolved through productsApi with the cache
 * allowed. The quantities of items whose product has the matching categoryId are summed. Both
 * pending jobs live in local variables shared by the callbacks and the returned Cancelable.
 */
package com.lanvovel.mellevo.io.market.cart

import com.lanvovel.mellevo.io.market.products.productsApi
import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.products.Product
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.editable.default_.DefaultEditableSet

fun CartApi.countProductsOfCategory(
    stationId: Long,
    categoryId: Long,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: (count: Int) -> Unit
): Cancelable? {
    var getCartItemsJob: Cancelable? = null
    var getProductsJob: Cancelable? = null

    // The items step's onFinish only clears its handle. Its failure branches call the caller's
    // onFinish first. On success, onFinish and the error callbacks are handed directly to the
    // products request.
    getCartItemsJob = getItems(
        stationId,
        onFinish = { getCartItemsJob = null },
        onNotAuthorized = {
            onFinish()
            onNotAuthorized()
        },
        onNetworkFailure = {
            onFinish()
            onNetworkFailure()
        },
        onServerError = {
            onFinish()
            onServerError(it)
        },
        onSuccess = { cartItems ->
            getProductsJob = productsApi.getProductsByIds(
                stationId = stationId,
                productIds = DefaultEditableSet<Long>().apply {
                    // Collects each product id once. A Skip thrown while adding is recorded to
                    // Crashlytics, and the loop goes on with the next item.
                    cartItems.forEach {
                        try {
                            addIfNotExists(it.productId)
                        } catch (skip: Skip) {
                            Firebase.crashlytics.recordException(skip)
                        }
                    }
                },
                toUseCache = true,
                onFinish = onFinish,
                onNotAuthorized = onNotAuthorized,
                onNetworkFailure = onNetworkFailure,
                onServerError = onServerError
            ) { products ->
                val productsOfCategory = DefaultEditableList<Product>()
                products.forEach { if (it.categoryId == categoryId) productsOfCategory.add(it) }

                var totalCount = 0

                // Example: items (product 1, qty 2), (product 1, qty 1) and (product 2, qty 4),
                // with only product 1 in the category, give 3. No product in the category gives 0.
                productsOfCategory.forEach { product ->
                    val cartItemsOfProduct = DefaultEditableList<CartItem>()
                    cartItems.forEach { if (it.productId == product.id) cartItemsOfProduct.add(it) }

                    var productCount = 0

                    cartItemsOfProduct.forEach { productCount += it.quantity }

                    totalCount += productCount
                }

                onSuccess(totalCount)
            }
        }
    )
    // Null only when neither job is held. Otherwise the handle cancels and clears whichever of the
    // two is still pending.
    return if (getCartItemsJob == null && getProductsJob == null) {
        null
    }
    else object : Cancelable {
        override fun cancel() {
            getCartItemsJob?.cancel()
            getCartItemsJob = null
            getProductsJob?.cancel()
            getProductsJob = null
        }
    }
}
