/*
 * Holds a time window given by a minimum and maximum Time.
 */
package com.lanvovel.mellevo.model.market

import ic.util.time.Time

class PreparedOrder(
    val minTime: Time,
    val maxTime: Time,
)
