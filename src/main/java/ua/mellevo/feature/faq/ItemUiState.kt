/*
 * Immutable state for one FAQ row, with key identifying the row and isExpanded as its expand flag.
 */
package ua.mellevo.feature.faq

data class ItemUiState(
    val key: Long,
    val title: String,
    val body: String,
    val isExpanded: Boolean,
)
