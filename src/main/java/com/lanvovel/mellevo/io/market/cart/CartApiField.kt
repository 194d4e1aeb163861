/*
 * Every read of cartApi yields LocalCartApi.
 */
package com.lanvovel.mellevo.io.market.cart

import com.lanvovel.mellevo.io.market.cart.local.LocalCartApi

val cartApi: CartApi get() = LocalCartApi
