/*
 * Holds one coupon counter and converts it to and from a JsonObject. fromJsonObject reads back the
 * same keys that toJsonObject writes. The HTML description is kept under the key "description",
 * and expirationDate is kept as epoch milliseconds.
 */
package com.lanvovel.mellevo.model.coupons

import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.time.Time

/**
 * Built from the server's coupons response and, through fromJsonObject, from stored JSON.
 */
class CouponCounter(

    val id: String,
    val name: String,
    val shortDescription: String,
    val descriptionHtml: String,
    val value: Int,
    val total: Int,
    val iconUrl: String?,
    val color: Int,
    val expirationDate: Time?,

) {

    /**
     * Keys here must stay in step with fromJsonObject. iconUrl and expirationDate may be written
     * as null values.
     */
    fun toJsonObject() : JsonObject =

        JsonObject(
            "id" to id,
            "name" to name,
            "shortDescription" to shortDescription,
            "description" to descriptionHtml,
            "value" to value,
            "total" to total,
            "iconUrl" to iconUrl,
            "color" to color,
            "expirationDate" to expirationDate?.epochMs
        )


    companion object {

        // A missing id, name, shortDescription or description throws a RuntimeException naming
        // that key. A missing value, total or color fails at !! with a NullPointerException
        // instead. iconUrl and expirationDate may be absent and then become null.
        fun fromJsonObject(jsonObject: JsonObject): CouponCounter {

            val id: String =
                jsonObject.getAsStringOrNull(key = "id") ?: throw RuntimeException("key: id")

            val name: String =
                jsonObject.getAsStringOrNull(key = "name") ?: throw RuntimeException("key: name")

            val shortDescription: String =
                jsonObject.getAsStringOrNull(key = "shortDescription") ?: throw RuntimeException("key: shortDescription")

            val descriptionHtml: String =
                jsonObject.getAsStringOrNull(key = "description") ?: throw RuntimeException("key: description")

            val value: Int =
                jsonObject.getAsIntOrNull("value")!!

            val total: Int =
                jsonObject.getAsIntOrNull("total")!!

            val iconUrl: String? =
                jsonObject.getAsStringOrNull(key = "iconUrl")

            val color: Int =
                jsonObject.getAsIntOrNull(key = "color")!!

            // The number is epoch milliseconds, as toJsonObject writes it, and it is wrapped back
            // into a Time.
            val expirationDate: Time? =
                jsonObject.getAsLongOrNull(key = "expirationDate")?.let(::Time)

            return CouponCounter(
                id = id,
                name = name,
                shortDescription = shortDescription,
                descriptionHtml = descriptionHtml,
                value = value,
                total = total,
                iconUrl = iconUrl,
                color = color,
                expirationDate = expirationDate
            )
        }

    }

}
