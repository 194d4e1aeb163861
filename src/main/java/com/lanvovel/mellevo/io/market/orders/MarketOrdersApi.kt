/*
 * Contract for fetching one portion of market orders from an offset. Results and failures arrive
 * through the callbacks, and a non-null return can cancel the request.
 */
package com.lanvovel.mellevo.io.market.orders

import com.lanvovel.mellevo.model.market.MarketOrder
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List

interface MarketOrdersApi {

    fun getOrdersPortion(
        offset: Int,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (orders: List<MarketOrder>) -> Unit,
    ): Cancelable?

}
