/*
 * Maps a JSON object holding one nullable numeric "id", read as a Long.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderNetModel(
    @SerialName(value = "id")
    val id: Long?,
)
