package com.lanvovel.mellevo.model.market

import ic.util.time.Time

/**
 * The constructor is private, so instances cannot be built outside this class.
 */
class PreparedOrder private constructor(
    val minTime: Time,
    val maxTime: Time,
)
