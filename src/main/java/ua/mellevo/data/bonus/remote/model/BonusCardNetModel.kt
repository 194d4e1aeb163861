/*
 * Carries a bonus card decoded from JSON, reading the is_main key into isMain; every field may be
 * null.
 */
package ua.mellevo.data.bonus.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BonusCardNetModel(
    val number: String?,
    val status: Int?,
    @SerialName("is_main") val isMain: Boolean?
)
