/*
 * Carries one coupon's display data and converts it to and from an Android Bundle, so toBundle and
 * fromBundle must agree on the same string keys, several of which differ from the property names.
 */
package com.lanvovel.mellevo.model.coupons

import android.os.Bundle
import ic.android.util.bundle.Bundle
import ic.util.time.Time

data class Coupon(
    val id: String?,
    val iconUrl: String?,
    val amountString: String,
    val name: String,
    val descriptionHtml: String,
    val imageUrl: String?,
    val qrString: String?,
    val expirationDate: Time?,
    val remainingCount: Int?,
    val isNew: Boolean
) {

    /**
     * Keys descriptionHtml as "description", imageUrl as "qrImageUrl" and expirationDate as "date"
     * holding epoch milliseconds.
     */
    fun toBundle(): Bundle = Bundle(
        "id" to id,
        "iconUrl" to iconUrl,
        "amountString" to amountString,
        "name" to name,
        "description" to descriptionHtml,
        "qrImageUrl" to imageUrl,
        "qrString" to qrString,
        "date" to expirationDate?.epochMs,
        "remainingCount" to remainingCount,
        "isNew" to isNew
    )

    companion object {
        // Throws if amountString, name or description is missing; date and remainingCount are read
        // only when their keys exist, otherwise they become null, and a missing isNew reads as
        // false.
        fun fromBundle(bundle: Bundle): Coupon = Coupon(
            id = bundle.getString("id"),
            iconUrl = bundle.getString("iconUrl"),
            amountString = bundle.getString("amountString")!!,
            name = bundle.getString("name")!!,
            descriptionHtml = bundle.getString("description")!!,
            qrString = bundle.getString("qrString"),
            imageUrl = bundle.getString("qrImageUrl"),
            expirationDate = if (bundle.containsKey("date")) Time(bundle.getLong(
                "date")) else null,
            remainingCount = if (bundle.containsKey("remainingCount")) bundle.getInt(
                "remainingCount") else null,
            isNew = bundle.getBoolean("isNew")
        )
    }
}
