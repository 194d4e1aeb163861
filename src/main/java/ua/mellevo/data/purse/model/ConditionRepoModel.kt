/*
 * Holds a discount value paired with its min and max condition bounds.
 */
package ua.mellevo.data.purse.model

data class ConditionRepoModel(
    val minCondition: Double,
    val maxCondition: Double,
    val discountValue: Double,
)
