/*
 * Represents a saved payment card that round-trips through JsonObject. toJsonObject stores the
 * provider by its id, and fromJsonObject reads the same keys back and resolves the provider
 * through PaymentCardProvider.byId.
 */
package com.lanvovel.mellevo.model

import ic.util.json.JsonObject

class PaymentCard(
    val id: Long,
    val name: String,
    val cardNumber: String,
    val provider: PaymentCardProvider,
    val isPinNeeded: Boolean
) {

    fun toJsonObject() = JsonObject(
        "id" to id,
        "name" to name,
        "cardNumber" to cardNumber,
        "providerId" to provider.id,
        "isPinNeeded" to isPinNeeded
    )

    companion object {

        // Each key must be present with the expected type, or the !! or the cast throws.
        fun fromJsonObject(jsonObject: JsonObject) = PaymentCard(
            id = jsonObject.getAsInt64OrNull("id")!!,
            name = jsonObject["name"] as String,
            cardNumber = jsonObject["cardNumber"] as String,
            provider = PaymentCardProvider.byId(id = jsonObject["providerId"] as String),
            isPinNeeded = jsonObject["isPinNeeded"] as Boolean
        )

    }

}
