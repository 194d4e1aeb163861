/*
 * Buy-list entry pairing a numeric key with an integer price.
 */
package ua.mellevo.feature.certificates

data class CertificateItemUiState(
    val key: Long,
    val price: Int,
)
