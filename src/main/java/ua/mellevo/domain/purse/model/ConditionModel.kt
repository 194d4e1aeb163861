/*
 * Holds a numeric min-to-max range with a discount value attached to it.
 */
package ua.mellevo.domain.purse.model

data class ConditionModel(
    val minCondition: Double,
    val maxCondition: Double,
    val discountValue: Double
)
