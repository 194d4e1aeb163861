/*
 * Serializes a device's type, device_id and registration_id, with the snake_case JSON keys mapped
 * to camel-case properties; every field may be null.
 */
package ua.mellevo.data.account.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceFcmNetModel(
    val type: String?,
    @SerialName("device_id")
    val deviceId: String?,
    @SerialName("registration_id")
    val registrationId: String?
)
