/*
 * Immutable details-screen state whose loading flag and price default to false and 0.
 */
package ua.mellevo.feature.certificatedetails

data class UiState(
    val isLoading: Boolean = false,
    val price: Int = 0
)
