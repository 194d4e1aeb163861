/*
 * Fetches the services available for one card number from the authorized API and turns the JSON
 * "results" array into ScardService entries. The request goes through
 * SendAuthorizedMellevoApiRequest resolved from Koin. The body is parsed as a JSON object, and
 * then each array item is checked and mapped in order.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.scard.ScardService
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.map.finite.FiniteMap
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

import org.koin.mp.KoinPlatform

import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(NotAuthorizedError::class, IoException::class)
fun getScardServices(
    scardNumber: String
): List<ScardService> {
    // The card number is passed as the "number" URL parameter.
    val httpResponse = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
        path = "scard_itbi/services",
        urlParams = FiniteMap(
            "number" to scardNumber
        )
    )
    val json = JsonObject.parseOrThrow(
        jsonString = httpResponse.bodyAsString
    )
    // A body without a "results" array yields an empty list rather than an error.
    val jsonArray = json.getAsJsonArrayOrNull("results") ?: JsonArray()
    return DefaultEditableList<ScardService>().apply {
        for (index in 0L until jsonArray.length) {
            val item = jsonArray.get(index)
            try {
                // Each item must be a JSON object; any other value fails this cast, and the
                // resulting exception is not caught by the Skip handler.
                val jsonObject = item as JsonObject
                // Inactive services are skipped
                if (jsonObject.getAsBooleanOrNull("is_active") == false) throw Skip
                // Name falls back from "name" to "service_name" to an empty string, so
                // {"id":5,"service_name":"Fuel"} gives id 5 and name Fuel. A missing id throws
                // from requireNotNull and leaves the whole function.
                add(
                    ScardService(
                        id = requireNotNull(jsonObject.getAsLongOrNull("id")) { "'${"id"}' must be not null" },
                        name = (
                            jsonObject.getAsStringOrNull("name") ?: jsonObject.getAsStringOrNull("service_name") ?: ""
                        ),
                        logoUrl = jsonObject.getAsStringOrNull("logo")
                    )
                )
            } catch (e: Skip) { Firebase.crashlytics.recordException(e) }
        }
    }
}
