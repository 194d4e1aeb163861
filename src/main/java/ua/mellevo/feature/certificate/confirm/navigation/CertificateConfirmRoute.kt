/*
 * Serializable navigation destination naming the certificate to confirm and the chosen quantity.
 */
package ua.mellevo.feature.certificate.confirm.navigation

import kotlinx.serialization.Serializable
import ua.mellevo.common.navigation.NavRoute

@Serializable
data class CertificateConfirmRoute(
    val certificateId: Long,
    val quantity: Int
) : NavRoute
