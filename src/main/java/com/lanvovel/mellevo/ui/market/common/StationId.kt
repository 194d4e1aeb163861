package com.lanvovel.mellevo.ui.market.common

/** A station's id, as the market's requests take it. */
typealias StationId = Long
