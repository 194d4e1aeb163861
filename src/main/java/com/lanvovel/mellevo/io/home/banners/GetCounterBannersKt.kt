/*
 * Fetches counter banners by sending an authorized request to the "banners" API path and parsing
 * the JSON body directly, without the remote data source. A 404 response means there are no
 * banners and yields an empty list, while other HTTP errors propagate. Each element of "results"
 * is converted in order into a Banner.Counter and collected in an editable list, which is copied
 * into a Kotlin mutable list at the end. The id, image, units, value and total fields must be
 * present, and a missing color defaults to Color.Blue.
 */
@file:JvmName("GetCounterBannersKt")

package com.lanvovel.mellevo.io.home.banners

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.ui.home.banners.model.Banner
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.funs.parseColorArgbFromCssOrThrowUnableToParse
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(
    IoException::class,
    MessageException::class,
    UnableToParseException::class,
    HttpException::class,
    InterruptedException::class,
    NotAuthorizedError::class,
)
private fun getCounterBanner(): List<Banner.Counter> {
    val json = try {
        JsonObject.parseOrThrow(sendAuthorizedMellevoApiRequest(path = "banners").bodyAsString)
    } catch (e: HttpException) {
        // Only the not-found status is turned into an empty result; a body that fails to parse is
        // not caught here.
        if (e.response.statusCode == HttpResponse.STATUS_NOT_FOUND) return emptyList() else throw e
    }
    // A missing results key is treated as no banners.
    val jsonArray = json.getAsJsonArrayOrNull("results") ?: JsonArray()
    val newBanners = DefaultEditableList<Banner.Counter>()

    val length = jsonArray.length
    for (index in 0L until length) {
        val jv = jsonArray.get(index)
        try {
            // The cast and the missing-field throws use JDK exception types, which the Skip
            // handler below does not catch, so any of them aborts the whole list.
            val jsonObject = jv as JsonObject
            newBanners.add(
                Banner.Counter(
                    counterId = jsonObject.getAsLongOrNull("id")
                        ?: throw IllegalArgumentException("'id' must be not null"),
                    imageUrl = jsonObject.getAsStringOrNull("image") ?: throw RuntimeException("key: image"),
                    units = jsonObject.getAsStringOrNull("units") ?: throw RuntimeException("key: units"),
                    currentValue = jsonObject.getAsLongOrNull("value")
                        ?: throw IllegalArgumentException("'value' must be not null"),
                    totalValue = jsonObject.getAsLongOrNull("total")
                        ?: throw IllegalArgumentException("'total' must be not null"),
                    doneColor = jsonObject.getAsStringOrNull("color")?.let { cssString ->
                        try {
                            // Unlike a missing color, a color that fails to parse gets no
                            // Color.Blue fallback and fails the list.
                            Color.fromArgb(parseColorArgbFromCssOrThrowUnableToParse(cssString))
                        } catch (e: UnableToParseException) {
                            throw UnableToParseException.Runtime("cssString: $cssString")
                        }
                    } ?: Color.Blue,
                )
            )
        } catch (e: Skip) {
            // Only a Skip raised while building an entry is recorded to Crashlytics; that entry is
            // left out and the loop goes on with the next index.
            Firebase.crashlytics.recordException(e)
        }
    }

    return newBanners.copyToKotlinMutableList()
}
