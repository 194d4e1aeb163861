/*
 * Display state for one history part row, with date held as text.
 */
package ua.mellevo.feature.transactions.history

data class PartItemUiState(

    val id: Long,
    val label: String,
    val purseId: Long,
    val fuelLogoUrl: String?,
    val date: String,
    val quantity: Double
)
