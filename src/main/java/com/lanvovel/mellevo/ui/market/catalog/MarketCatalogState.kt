/*
 * Holds the station whose product catalog the screen loads.
 */
package com.lanvovel.mellevo.ui.market.catalog

class MarketCatalogState(
    val stationId: Long,
)
