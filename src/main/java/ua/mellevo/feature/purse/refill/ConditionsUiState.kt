/*
 * Holds one condition's min–max range, its discount value and selection state.
 */
package ua.mellevo.feature.purse.refill

data class ConditionsUiState(
    val min: Double,
    val max: Double,
    val discountValue: Double,
    val isSelected: Boolean
)
