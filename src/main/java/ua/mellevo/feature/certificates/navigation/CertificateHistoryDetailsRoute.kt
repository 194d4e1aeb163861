/*
 * Navigation destination, serializable with kotlinx, whose only argument is a Long id.
 */
package ua.mellevo.feature.certificates.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CertificateHistoryDetailsRoute(val id: Long)
