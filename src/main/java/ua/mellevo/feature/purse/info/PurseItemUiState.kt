/*
 * Holds display values for one item; the logo URL may be null.
 */
package ua.mellevo.feature.purse.info

data class PurseItemUiState(
    val id: Long,
    val fuelLogoUrl: String?,
    val name: String,
    val capacity: Double,
)
