package com.lanvovel.mellevo.ui.market.checkout.tooearlypopup

import ic.util.time.Time

/** The earliest time an order can be taken at. */
typealias MinTime = Time
