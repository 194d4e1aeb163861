/*
 * Fetches the promo list from the authorized server endpoint and turns each JSON entry into an
 * Article. A failed request or a body that is not a JSON object propagates to the caller, while a
 * problem inside a single entry only drops that entry. Entries that load keep their server order
 * in the returned list.
 */
package com.lanvovel.mellevo.io.articles.web.impl

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.articles.Article
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.throwables.UnableToParseException
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.Locale
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse

internal fun getPromosFromServer(): List<Article> {
    val response = sendAuthorizedMellevoApiRequest(path = "promos")
    val jsonObject = JsonObject.parseOrThrow(response.bodyAsString)
    // A response without a "results" array yields an empty list instead of an error.
    val jsonArray = jsonObject.getAsJsonArrayOrNull("results") ?: JsonArray()
    val list = DefaultEditableList<Article>()
    for (index in 0L until jsonArray.length) {
        val articleJson = jsonArray.get(index)
        // An entry that throws Skip or any other exception is reported to Crashlytics and left
        // out, and the remaining entries still load.
        try {
            // An entry that is not a JSON object fails this cast and is dropped by the catch
            // below.
            articleJson as JsonObject
            // Only id is required: a null name or description becomes an empty string, and a null
            // image stays null.
            list.add(
                Article(
                    id = articleJson.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null"),
                    date = articleJson.getAsStringOrNull("start_show_date")
                        ?.takeUnless { it.isBlank() }
                        ?.let {
                            // A missing or blank start_show_date gives a null date; for example "
                            // " becomes null rather than failing. Any other value must match
                            // yyyy-MM-dd.
                            try {
                                Time.parseOrThrowUnableToParse(
                                    string = it,
                                    pattern = "yyyy-MM-dd",
                                    locale = Locale("en", "GB")
                                )
                            } catch (e: UnableToParseException) {
                                // Rewrapping keeps the offending string in the message that the
                                // outer catch reports to Crashlytics.
                                throw RuntimeException("string: $it")
                            }
                        },
                    title = articleJson.getAsStringOrNull("name").orEmpty(),
                    bodyHtml = articleJson.getAsStringOrNull("description").orEmpty(),
                    coverImageUrl = articleJson.getAsStringOrNull("image")
                )
            )
        } catch (e: Skip) { Firebase.crashlytics.recordException(e) } catch (e: Exception) { Firebase.crashlytics.recordException(e) }
    }
    return list
}
