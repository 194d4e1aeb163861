package com.lanvovel.mellevo.ui.market.common

/** A length in whole pixels. */
typealias PxInt = Int
