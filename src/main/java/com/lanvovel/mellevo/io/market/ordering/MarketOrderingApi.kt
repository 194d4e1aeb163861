/*
 * Declares the two market ordering calls. prepareOrder turns a station's cart items into a
 * PreparedOrder. createOrder places the order for a time with a comment and yields a PayableOrder.
 * Both report through callbacks and return an optional Cancelable. createOrder also has its own
 * callback for unavailable products or ingredients.
 */
package com.lanvovel.mellevo.io.market.ordering

import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.market.PreparedOrder
import com.lanvovel.mellevo.model.payment.PayableOrder

import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.util.time.Time

interface MarketOrderingApi {

    fun prepareOrder(
        stationId: Long,
        cartItems: Collection<CartItem>,

        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (PreparedOrder) -> Unit
    ): Cancelable?

    fun createOrder(
        stationId: Long,
        cartItems: Collection<CartItem>,
        time: Time,
        comment: String,

        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onProductsOrIngredientsNotAvailable: (ProductsOrIngredientsNotAvailable) -> Unit,
        onSuccess: (payableOrder: PayableOrder) -> Unit
    ): Cancelable?
}
