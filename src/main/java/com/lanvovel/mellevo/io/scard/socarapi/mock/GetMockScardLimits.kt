/*
 * Builds a limits result with all four daily and monthly fuel limits left null.
 */
package com.lanvovel.mellevo.io.scard.socarapi.mock

import com.lanvovel.mellevo.io.scard.socarapi.GetScardLimitsOutput

fun getMockScardLimits() = GetScardLimitsOutput(
    dailyFuelRefillLitresLimit = null,
    dailyFuelRefillUahLimit = null,
    monthlyFuelRefillLitresLimit = null,
    monthlyFuelRefillUahLimit = null
)
