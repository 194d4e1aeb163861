/*
 * Describes the two kinds of bonus card the home bonus row can show: a generic banner with an
 * image, or a purse with a balance.
 */
package ua.mellevo.feature.home

sealed interface BonusItemUiState {

    data class Other(
        val title: String,
        val subtitle: String,
        val imageUrl: String,
    ) : BonusItemUiState

    data class Purse(
        val title: String,
        val subtitle: String,
        val actionLabel: String,
        val quantity: Double,
    ) : BonusItemUiState
}
