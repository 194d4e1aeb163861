/*
 * Navigation destination with no arguments; as a data object it has one shared instance.
 */
package ua.mellevo.feature.certificates.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CertificatesRoute
