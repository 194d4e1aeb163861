/*
 * Fetches the cart items for a station, then passes them to this ordering API's prepareOrder, so
 * two asynchronous requests run as one call with a single set of callbacks. The callbacks and the
 * returned Cancelable share two local job handles, so cancelling stops whichever request is still
 * running.
 */
package com.lanvovel.mellevo.io.market.ordering.ext

import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.ordering.MarketOrderingApi
import com.lanvovel.mellevo.model.market.PreparedOrder
import ic.ifaces.cancelable.Cancelable

fun MarketOrderingApi.prepareOrderFromCart(
    stationId: Long,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (String) -> Unit,
    onSuccess: (PreparedOrder) -> Unit
): Cancelable? {

    // Each handle is cleared when its request finishes, so the cancel object only touches requests
    // still in flight.
    var getCartItemsJob: Cancelable? = null
    var prepareOrderJob: Cancelable? = null

    // A failed cart fetch ends the chain, so the caller's onFinish fires here before the matching
    // error callback. The cart request's own onFinish only clears its handle.
    getCartItemsJob = cartApi.getItems(
        stationId = stationId,
        onFinish = {
            getCartItemsJob = null
        },
        onNotAuthorized = {
            onFinish()
            onNotAuthorized()
        },
        onNetworkFailure = {
            onFinish()
            onNetworkFailure()
        },
        onServerError = { message ->
            onFinish()
            onServerError(message)
        },
        onSuccess = { cartItems ->
            prepareOrderJob = this.prepareOrder(
                stationId = stationId,
                cartItems = cartItems,
                onFinish = {
                    prepareOrderJob = null
                    onFinish()
                },
                onNotAuthorized = onNotAuthorized,
                onNetworkFailure = onNetworkFailure,
                onServerError = onServerError,
                onSuccess = onSuccess
            )
        }
    )

    // Null is returned only when neither request left a handle to cancel.
    return if (
        getCartItemsJob != null ||
        prepareOrderJob != null
    ) {
        object : Cancelable {
            override fun cancel() {
                getCartItemsJob?.cancel()
                getCartItemsJob = null
                prepareOrderJob?.cancel()
                prepareOrderJob = null
            }
        }
    } else null
}
