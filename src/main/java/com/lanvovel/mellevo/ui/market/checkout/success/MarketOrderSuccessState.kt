package com.lanvovel.mellevo.ui.market.checkout.success

import ic.util.time.Time

/**
 * The order is paid; it will be ready at targetTime.
 */
class MarketOrderSuccessState(
    val targetTime: Time,
)
