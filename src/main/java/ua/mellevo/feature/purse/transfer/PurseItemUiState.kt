/*
 * Immutable display state for one purse row, including its selection flag.
 */
package ua.mellevo.feature.purse.transfer

public data class PurseItemUiState(
    val logoUrl: String?,
    val purseId: Long,
    val label: String,
    val quantity: Double,
    val isSelected: Boolean
)
