/*
 * Serializable purse entry whose fields are all nullable, so null values decode without failing.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.Serializable

@Serializable
data class PursePartNetModel(
    val purseName: String?,
    val purseId: Long?,
    val fuelLogo: String?,
    val quantity: Double?,
    val expireAt: String?,
)
