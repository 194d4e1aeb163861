/*
 * Fetches one station by id through the authorized request sender from Koin and maps the station's
 * services array into Service objects. A reply without a services array yields an empty list. Each
 * element is read field by field: id is required, the text fields may stay null, and price and
 * limit fall back to 0.0 and 0. The editable list is copied into a Kotlin list at the end.
 */
package com.lanvovel.mellevo.io.stations

import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(NotAuthorizedError::class, IoException::class, MessageException::class, Exception::class)
internal fun getStationServicesAndFuelTypes(
    stationId: Long
): List<Service> {
    val response = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
        method = "GET",
        path = "stations/${stationId}"
    )
    // If the body cannot be parsed, the caller gets a plain RuntimeException instead of
    // UnableToParseException.
    val stationJson = try {
        JsonObject.parseOrThrow(response.bodyAsString)
    } catch (_: UnableToParseException) {
        throw RuntimeException()
    }
    val services = stationJson.getAsJsonArrayOrNull("services") ?: JsonArray()
    val result = DefaultEditableList<Service>()
    val length = services.length
    // Indices are Long because length is Long; an empty array runs no iterations and returns an
    // empty list.
    for (index in 0L until length) {
        val item = services.get(index)
        // Only a Skip thrown while building an item is caught: it is recorded in Crashlytics and
        // that item is dropped. Any other exception, such as the one for a missing id, leaves the
        // function.
        try {
            val service = item as JsonObject
            result.add(
                Service(
                    id = service.getAsLongOrNull("id")
                        ?: throw IllegalArgumentException("'id' must be not null"),
                    name = service.getAsStringOrNull("name"),
                    type = service.getAsStringOrNull("type"),
                    logo = service.getAsStringOrNull("logo"),
                    price = service.getAsFloat64OrNull("price") ?: 0.0,
                    description = service.getAsStringOrNull("description"),
                    limit = service.getAsIntOrNull("limit") ?: 0,
                    label = service.getAsStringOrNull("label")
                )
            )
        } catch (skip: Skip) {
            Firebase.crashlytics.recordException(skip)
        }
    }
    return result.copyToKotlinMutableList()
}
