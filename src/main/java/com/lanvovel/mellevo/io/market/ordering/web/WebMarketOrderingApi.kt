/*
 * Implements MarketOrderingApi by forwarding both operations unchanged to the top-level web
 * request functions in this package. Callers can depend on the interface while the HTTP details
 * stay in those functions.
 */
package com.lanvovel.mellevo.io.market.ordering.web

import com.lanvovel.mellevo.io.market.ordering.MarketOrderingApi
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable
import com.lanvovel.mellevo.io.market.ordering.web.createOrder as createOrderWeb
import com.lanvovel.mellevo.io.market.ordering.web.prepareOrder as prepareOrderWeb
import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.market.PreparedOrder
import com.lanvovel.mellevo.model.payment.PayableOrder
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.util.time.Time

/**
 * A single stateless object with no fields, so every call goes straight to the web functions.
 */
object WebMarketOrderingApi : MarketOrderingApi {

    /**
     * The web function is called through its import alias, since inside this object the bare name
     * prepareOrder would resolve to this member and call itself.
     */
    override fun prepareOrder(
        stationId: Long,
        cartItems: Collection<CartItem>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (PreparedOrder) -> Unit
    ): Cancelable? = prepareOrderWeb(
        stationId,
        cartItems,
        onFinish,
        onNotAuthorized,
        onNetworkFailure,
        onServerError,
        onSuccess
    )

    /**
     * Arguments are forwarded by position, so their order must match createOrder's parameter list
     * in the web package.
     */
    override fun createOrder(
        stationId: Long,
        cartItems: Collection<CartItem>,
        time: Time,
        comment: String,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onProductsOrIngredientsNotAvailable: (ProductsOrIngredientsNotAvailable) -> Unit,
        onSuccess: (PayableOrder) -> Unit
    ): Cancelable? = createOrderWeb(
        stationId,
        cartItems,
        time,
        comment,
        onFinish,
        onNotAuthorized,
        onNetworkFailure,
        onServerError,
        onProductsOrIngredientsNotAvailable,
        onSuccess
    )
}
