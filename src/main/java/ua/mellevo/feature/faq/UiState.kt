/*
 * Screen state whose defaults mean not loading and an empty list before any load.
 */
package ua.mellevo.feature.faq

data class UiState(
    val isLoading: Boolean = false,
    val items: List<ItemUiState> = emptyList(),
)
