/*
 * Holds a station id together with the cart items listed for it.
 */
package com.lanvovel.mellevo.ui.market.cart

import com.lanvovel.mellevo.model.cart.CartItem
import ic.struct.list.List

class CartListState(
    val stationId: Long,
    val items: List<CartItem>,
)
