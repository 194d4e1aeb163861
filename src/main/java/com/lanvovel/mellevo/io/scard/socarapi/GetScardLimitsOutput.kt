/*
 * Holds the result of a card limits request: day-of-week time ranges plus nullable daily, weekly
 * and monthly limits.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import ic.struct.list.List

data class GetScardLimitsOutput(
    val timeRangesByDays: List<TimeRangeByDaysOfWeek>?,
    val daily: ScardLimits?,
    val weekly: ScardLimits?,
    val monthly: ScardLimits?,
)
