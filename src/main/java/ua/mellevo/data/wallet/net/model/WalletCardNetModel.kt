/*
 * Holds one wallet card decoded by kotlinx.serialization from a network payload, mapping
 * snake_case JSON keys to Kotlin properties.
 */
package ua.mellevo.data.wallet.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null decodes to null; with no defaults given, a
 * missing key still fails decoding unless the Json instance allows it.
 */
@Serializable
data class WalletCardNetModel(
    val id: Int?,
    @SerialName("has_pin") val hasPin: Boolean?,
    @SerialName("card_pan") val cardPan: String?,
    val created: String?,
    val status: String?,
    val name: String?,
    @SerialName("card_type") val cardType: String?,
    val ps: String?,
    @SerialName("external_id") val externalId: String?,
    @SerialName("push_sent") val pushSent: Boolean?
)
