/*
 * Network model for one purse price entry, serialized by kotlinx; each field accepts a JSON null.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.Serializable

@Serializable
data class PursePriceNetModel(
    val label: String?,
    val purseId: Long?,
    val fuelLogo: String?,
    val price: Double?,
    val ordering: Int?
)
