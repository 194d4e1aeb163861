/*
 * Counts the units of one product in a station's cart by summing quantity over every cart item
 * with that product id. The same product can appear as several items. Failures and onFinish are
 * forwarded straight to getItems, whose handle is returned.
 */
package com.lanvovel.mellevo.io.market.cart

import com.lanvovel.mellevo.model.cart.CartItem
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.editable.default_.DefaultEditableList

fun CartApi.getTotalProductQuantityInCart(
    stationId: Long,
    productId: Long,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: (quantity: Int) -> Unit
): Cancelable? {

    return getItems(
        stationId,
        onFinish = onFinish,
        onNotAuthorized = onNotAuthorized,
        onNetworkFailure = onNetworkFailure,
        onServerError = onServerError
    ) { cartItems ->

        val cartItemsOfProduct = DefaultEditableList<CartItem>()
        // Example: items for product 7 with quantities 2 and 3 give 5. No matching items give 0.
        cartItems.forEach { if (it.productId == productId) cartItemsOfProduct.add(it) }

        var totalQuantity = 0

        cartItemsOfProduct.forEach { totalQuantity += it.quantity }

        onSuccess(totalQuantity)
    }
}
