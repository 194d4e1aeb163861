/*
 * Getter hands out WebMarketOrdersApi, not the dummy, on every read.
 */
package com.lanvovel.mellevo.io.market.orders

val marketOrdersApi: MarketOrdersApi get() = WebMarketOrdersApi
