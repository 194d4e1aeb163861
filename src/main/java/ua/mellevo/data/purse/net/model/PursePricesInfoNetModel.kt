/*
 * Network model serialized by kotlinx with two text fields; either one may be null.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.Serializable

@Serializable
data class PursePricesInfoNetModel(
    val name: String?,
    val description: String?
)
