/*
 * Holds the checkout screen's station, allowed time window, chosen time and comment.
 */
package com.lanvovel.mellevo.ui.market.checkout

import ic.util.time.Time

class MarketOrderingState(
    val stationId: Long,
    val minTime: Time,
    val maxTime: Time,
    val targetTime: Time,
    val comment: String = "",
)
