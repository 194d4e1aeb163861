/*
 * Exposes WebMarketOrderingApi as the MarketOrderingApi that callers use, and resolves it on each
 * read.
 */
package com.lanvovel.mellevo.io.market.ordering

import com.lanvovel.mellevo.io.market.ordering.web.WebMarketOrderingApi

val marketOrderingApi: MarketOrderingApi
    get() = WebMarketOrderingApi
