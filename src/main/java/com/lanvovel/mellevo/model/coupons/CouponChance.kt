/*
 * Holds one coupon chance and converts it to and from a JsonObject using the same keys both ways,
 * storing descriptionHtml under "description" and expirationDate as epoch milliseconds.
 */
package com.lanvovel.mellevo.model.coupons

import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.time.Time

/**
 * Not a data class, so instances compare by identity.
 */
class CouponChance(
    val id: String,
    val name: String,
    val shortDescription: String,
    val descriptionHtml: String,
    val value: Int,
    val iconUrl: String?,
    val color: Int,
    val expirationDate: Time?
) {

    /**
     * Writes the same keys as CouponAchievement.toJsonObject except that there is no "total" key.
     */
    fun toJsonObject(): JsonObject = JsonObject(
        "id" to id,
        "name" to name,
        "shortDescription" to shortDescription,
        "description" to descriptionHtml,
        "value" to value,
        "iconUrl" to this.iconUrl,
        "color" to this.color,
        "expirationDate" to expirationDate?.epochMs
    )

    companion object {
        // A missing id, name, shortDescription or description throws a RuntimeException naming the
        // key, a missing value or color fails at !!, and an absent iconUrl or expirationDate
        // becomes null.
        fun fromJsonObject(jsonObject: JsonObject) = CouponChance(
            id = jsonObject.getAsStringOrNull("id") ?: throw RuntimeException("key: id"),
            name = jsonObject.getAsStringOrNull("name") ?: throw RuntimeException("key: name"),
            shortDescription = jsonObject.getAsStringOrNull("shortDescription") ?: throw RuntimeException("key: shortDescription"),
            descriptionHtml = jsonObject.getAsStringOrNull("description") ?: throw RuntimeException("key: description"),
            value = jsonObject.getAsIntOrNull("value")!!,
            iconUrl = jsonObject.getAsStringOrNull("iconUrl"),
            color = jsonObject.getAsIntOrNull("color")!!,
            expirationDate = jsonObject.getAsLongOrNull("expirationDate")?.let(::Time)
        )
    }
}
