/*
 * Immutable state for one listed price entry, tied to a purse and carrying a selection flag.
 */
package ua.mellevo.feature.purse.refill

data class FuelPriceUiState(
    val logoUrl: String?,
    val purseId: Long,
    val label: String,
    val amount: Double,
    val isSelected: Boolean,
)
