package com.lanvovel.mellevo.ui.market.checkout.toolatepopup

import ic.util.time.Time

/** The latest time an order can be taken at. */
typealias MaxTime = Time
