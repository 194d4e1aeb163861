/*
 * Serializable navigation route that identifies a certificate by its id.
 */
package ua.mellevo.feature.certificatedetails.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CertificateDetailsRoute(val certificateId: Long)
