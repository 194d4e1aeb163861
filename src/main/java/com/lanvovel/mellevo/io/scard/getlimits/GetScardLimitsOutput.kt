/*
 * Bundles a limits result: weekday time ranges plus separate limits for daily, weekly and monthly
 * periods.
 */
package com.lanvovel.mellevo.io.scard.getlimits

import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import ic.struct.list.List

data class GetScardLimitsOutput(
    val timeRangesByDays: List<TimeRangeByDaysOfWeek>,
    val daily: ScardLimits,
    val weekly: ScardLimits,
    val monthly: ScardLimits
)
