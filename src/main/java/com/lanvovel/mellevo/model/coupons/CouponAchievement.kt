/*
 * Holds one coupon achievement and round-trips it through a JsonObject; fromJsonObject reads back
 * the keys that toJsonObject writes, with descriptionHtml under "description" and expirationDate
 * as epoch milliseconds.
 */
package com.lanvovel.mellevo.model.coupons

import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.time.Time

class CouponAchievement(
    val id: String,
    val name: String,
    val shortDescription: String,
    val descriptionHtml: String,
    val value: Int,
    val total: Int,
    val iconUrl: String?,
    val color: Int,
    val expirationDate: Time?
) {

    /**
     * A null iconUrl or expirationDate is passed to the JsonObject as null, and a Time with
     * epochMs 1000 is written as 1000.
     */
    fun toJsonObject(): JsonObject = JsonObject(
        "id" to this.id,
        "name" to this.name,
        "shortDescription" to this.shortDescription,
        "description" to this.descriptionHtml,
        "value" to this.value,
        "total" to this.total,
        "iconUrl" to this.iconUrl,
        "color" to this.color,
        "expirationDate" to this.expirationDate?.epochMs
    )

    companion object {
        // A missing id, name, shortDescription or description throws a RuntimeException naming the
        // key, and a missing value, total or color fails at !!. An absent iconUrl or
        // expirationDate becomes null, and a long of 1000 becomes Time(1000).
        fun fromJsonObject(jsonObject: JsonObject) = CouponAchievement(
            id = jsonObject.getAsStringOrNull("id") ?: throw RuntimeException("key: id"),
            name = jsonObject.getAsStringOrNull("name") ?: throw RuntimeException("key: name"),
            shortDescription = jsonObject.getAsStringOrNull("shortDescription") ?: throw RuntimeException("key: shortDescription"),
            descriptionHtml = jsonObject.getAsStringOrNull("description") ?: throw RuntimeException("key: description"),
            value = jsonObject.getAsIntOrNull("value")!!,
            total = jsonObject.getAsIntOrNull("total")!!,
            iconUrl = jsonObject.getAsStringOrNull("iconUrl"),
            color = jsonObject.getAsIntOrNull("color")!!,
            expirationDate = jsonObject.getAsLongOrNull("expirationDate")?.let(::Time)
        )
    }
}
