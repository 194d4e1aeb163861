/*
 * Models a saved card as a payment method and converts it to and from a JSON object and an Android
 * Bundle. Both formats keep the provider only as its id string, which is resolved back through
 * PaymentCardProvider.byId, so an unknown id fails the whole read.
 */
package com.lanvovel.mellevo.model.payment

import android.graphics.Bitmap
import android.os.Bundle
import ic.android.util.bundle.Bundle
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull

data class PaymentCard(
    val id: Long,
    override val name: String,
    val cardNumber: String,
    val provider: PaymentCardProvider,
    override val isPinNeeded: Boolean
) : PaymentMethod() {

    override val icon: Bitmap
        get() = provider.icon

    override val note: String
        get() = cardNumber

    fun toJsonObject() = JsonObject(
        "id" to id,
        "name" to name,
        "cardNumber" to cardNumber,
        "providerId" to provider.id,
        "isPinNeeded" to isPinNeeded,
    )

    /**
     * Writes an extra "type" key that fromBundle never reads.
     */
    override fun toBundle() = Bundle(
        "type" to "Card",
        "id" to id,
        "name" to name,
        "cardNumber" to cardNumber,
        "providerId" to provider.id,
        "isPinNeeded" to isPinNeeded,
    )

    companion object {

        // containsKey is checked because getLong and getBoolean return 0 and false for absent
        // keys; any missing key ends in a NullPointerException from !!.
        fun fromBundle(bundle: Bundle) = PaymentCard(
            id = (if (bundle.containsKey("id")) bundle.getLong("id") else null)!!,
            name = bundle.getString("name")!!,
            cardNumber = bundle.getString("cardNumber")!!,
            provider = PaymentCardProvider.byId(bundle.getString("providerId")!!),
            isPinNeeded = (if (bundle.containsKey("isPinNeeded")) bundle.getBoolean("isPinNeeded") else null)!!,
        )

        // A missing id throws IllegalArgumentException, a missing string throws a RuntimeException
        // naming the key, and a missing isPinNeeded throws a NullPointerException.
        fun fromJsonObject(jsonObject: JsonObject) = PaymentCard(
            id = requireNotNull(jsonObject.getAsLongOrNull("id")) { "'id' must be not null" },
            name = jsonObject.getAsStringOrNull("name") ?: throw RuntimeException("key: name"),
            cardNumber = jsonObject.getAsStringOrNull("cardNumber") ?: throw RuntimeException("key: cardNumber"),
            provider = jsonObject.getAsStringOrNull("providerId").let { PaymentCardProvider.byId(id = it ?: throw RuntimeException("key: providerId")) },
            isPinNeeded = jsonObject.getAsBooleanOrNull("isPinNeeded")!!,
        )

    }

}
