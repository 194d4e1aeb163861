/*
 * Each change turns the previous UiState into the next one through reduce, copying only the fields
 * it owns.
 */
package ua.mellevo.feature.faq

sealed interface PartialStateChange {

    fun reduce(state: UiState): UiState

    sealed interface LoadItems : PartialStateChange {

        override fun reduce(state: UiState) = when (this) {
            is Failure -> state.copy(isLoading = false)
            Loading -> state.copy(isLoading = true)
            is Success -> state.copy(isLoading = false, items = items)
        }

        data class Failure(val message: String?) : LoadItems

        data object Loading : LoadItems

        data class Success(val items: List<ItemUiState>) : LoadItems
    }
}
