/*
 * Holds one bonus balance response decoded from JSON by kotlinx.serialization, with snake_case
 * keys mapped to camelCase properties through SerialName.
 */
package ua.mellevo.data.bonus.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null, or a null item inside cards or buttons,
 * decodes without failing.
 */
@Serializable
data class BonusBalanceNetModel(
    val number: String?,
    val display: String?,
    val pin: String?,
    val balance: Double?,
    val available: Double?,
    val created: String?,
    @SerialName("last_sync")
    val lastSync: String?,
    @SerialName("has_pin2")
    val hasPin2: Boolean?,
    val cards: List<BonusCardNetModel?>?,
    val goals: Int?,
    val scheme: Int?,
    @SerialName("holder_id")
    val holderId: String?,
    @SerialName("is_enabled")
    val isEnabled: BonusEnabledNetModel?,
    val buttons: List<BonusBalanceButtonNetModel?>?,
)
