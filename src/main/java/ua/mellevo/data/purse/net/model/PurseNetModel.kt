/*
 * Maps one purse JSON object to its logo, name, id and balance; every field is nullable, so a JSON
 * null in any of them decodes without error.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurseNetModel(
    @SerialName("fuelLogo")
    val fuelLogo: String?,
    @SerialName("purseName")
    val purseName: String?,
    @SerialName("purseId")
    val purseId: Long?,
    @SerialName("balance")
    val balance: Double?
)
