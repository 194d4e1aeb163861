/*
 * Serializable model, visible only inside its module, that implements the information contract for
 * callers.
 */
package ua.mellevo.data.information.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InformationSerialModel(
    @SerialName("custom_cards")
    override val customCards: String?,
    override val coupons: String?,
    override val buta: String?,
    override val blago: String?,
    override val certificate: String?,
    @SerialName("referral_system")
    override val referralSystem: String?,
) : InformationNetModel
