/*
 * Row data for the history list, with date and time kept as preformatted text.
 */
package ua.mellevo.feature.certificates

data class HistoryItemUiState(
    val key: Long,
    val title: String,
    val dateTime: String,
    val amount: Int,
    val quantity: Int,
    val recipientEmail: String,
)
