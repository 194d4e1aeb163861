/*
 * Describes card usage limits as optional transaction and amount counters with their caps, plus
 * per-service progress entries.
 */
package com.lanvovel.mellevo.model.scard

import ic.struct.list.List

data class ScardLimits(
    val transactionsCount: Int?,
    val transactionsLimit: Int?,
    val amountUah: Int?,
    val amountLimitUah: Int?,
    val services: List<Service>,
) {

    /**
     * Each entry pairs a current value with its total, for example currentValue 3 of totalValue
     * 10, with optional unit text.
     */
    data class Service(
        val id: Long,
        val name: String,
        val logoUrl: String?,
        val currentValue: Int,
        val totalValue: Int,
        val unitsText: String?,
        val toHideUnderCut: Boolean,
        val isIndividual: Boolean?,
    )

}
