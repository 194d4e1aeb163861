/*
 * Screen state whose defaults are not loading and an empty certificate list.
 */
package ua.mellevo.feature.certificates

data class UiState(
    val isLoading: Boolean = false,
    val certificates: List<CertificateItemUiState> = emptyList(),
)
