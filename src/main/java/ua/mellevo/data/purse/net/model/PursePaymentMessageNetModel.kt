/*
 * Maps a payment message JSON object, including a nested data object, to Kotlin via
 * kotlinx.serialization, binding snake_case keys like order_id through SerialName.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PursePaymentMessageNetModel(
    @SerialName("id") val id: Int?,
    @SerialName("data") val data: Data?,
    @SerialName("created") val created: String?,
    @SerialName("order_id") val orderId: Long?,
    @SerialName("event") val event: String?,
) {

    /**
     * Payload under the data key; both properties are nullable, so JSON nulls decode without
     * error.
     */
    @Serializable
    data class Data(
        @SerialName("status") val status: String?,
        @SerialName("user") val user: Long?,
    )
}
