/*
 * Holds one article and converts it to and from a JSON object, with the publication date stored as
 * epoch milliseconds.
 */
package com.lanvovel.mellevo.model.articles

import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.time.Time

data class Article(val id: Long, val date: Time?, val title: String, val bodyHtml: String, val coverImageUrl: String?) {

    companion object {

        /**
         * The id, title and bodyHtml keys are required and throw when missing
         * (IllegalArgumentException for id, RuntimeException otherwise), while a missing date or
         * coverImageUrl becomes null.
         */
        fun fromJsonObject(jsonObject: JsonObject) = Article(
            id = jsonObject.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null"),
            date = jsonObject.getAsLongOrNull("date")?.let { Time(epochMs = it) },
            title = jsonObject.getAsStringOrNull("title") ?: throw RuntimeException("key: title"),
            bodyHtml = jsonObject.getAsStringOrNull("bodyHtml") ?: throw RuntimeException("key: bodyHtml"),
            coverImageUrl = jsonObject.getAsStringOrNull("coverImageUrl"),
        )

    }

    /**
     * Writes the same keys fromJsonObject reads, passing null for an absent date or cover URL.
     */
    fun toJsonObject() = JsonObject(
        "id" to id,
        "date" to date?.epochMs,
        "title" to title,
        "bodyHtml" to bodyHtml,
        "coverImageUrl" to coverImageUrl,
    )

}
