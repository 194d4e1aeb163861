package com.lanvovel.mellevo.io.market.orders

/**
 * Every caller gets its implementation here, so changing this object swaps it for all of them.
 */
fun getMarketOrdersApi(): MarketOrdersApi = WebMarketOrdersApi
