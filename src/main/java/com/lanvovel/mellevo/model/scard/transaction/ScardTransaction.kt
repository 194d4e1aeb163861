/*
 * Immutable value for one transaction: its time, fuel amount and cost as BigDecimal, a name,
 * optional logo and issuer text, and two flags.
 */
package com.lanvovel.mellevo.model.scard.transaction

import ic.util.time.Time

import java.math.BigDecimal

data class ScardTransaction(
        val time: Time,
        val fuelAmountL: BigDecimal,
        val costUah: BigDecimal,
        val name: String,
        val logoUrl: String?,
        val issuerName: String?,
        val issuerAddress: String?,
        val isMellevo: Boolean,
        val isCount: Boolean
) {
    companion object
}
