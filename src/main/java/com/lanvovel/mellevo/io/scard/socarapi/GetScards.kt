/*
 * Loads the user's cards from the authorized API and maps each JSON object in the returned array
 * to a Scard. A not-found response becomes an empty list and other HTTP errors propagate. A body
 * that cannot be parsed is rethrown with the raw text attached.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.scard.Scard
import com.lanvovel.mellevo.model.scard.ScardService

import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

import org.koin.mp.KoinPlatform

import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(NotAuthorizedError::class, IoException::class)
fun getScards(): List<Scard> {
    val httpResponse = try {
        KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
            path = "scard_itbi/cards",
            expectedErrorCodes = DefaultEditableSet<Int>().apply { addIfNotExists(HttpResponse.STATUS_NOT_FOUND) }
        )
    } catch (e: HttpException) {
        // A 404 is treated as having no cards; any other HTTP status is rethrown unchanged.
        if (e.response.statusCode == HttpResponse.STATUS_NOT_FOUND) return emptyList()
        throw e
    }
    val jsonString = httpResponse.bodyAsString
    val jsonArray = try {
        JsonArray.parseOrThrow(
            jsonString = jsonString
        )
    } catch (e: UnableToParseException) {
        // The runtime variant carries the raw body text, so the failing payload shows up in the
        // error message.
        throw UnableToParseException.Runtime("jsonString: $jsonString")
    }
    return jsonArray.copyToKotlinMutableList().map { jsonValue ->
        val jsonObject = jsonValue as JsonObject
        // Missing "available" or "service" objects become empty objects, so their lookups below
        // return null instead of failing.
        val available = jsonObject.getAsJsonObjectOrNull("available") ?: JsonObject()
        val service = jsonObject.getAsJsonObjectOrNull("service") ?: JsonObject()
        // A missing is_active counts as true and a missing is_charge_allowed as false, while a
        // missing number throws. A priority service is built only when service.id is present, so
        // {"service":{"name":"A"}} gives a null priorityService.
        Scard(
        isActive = jsonObject.getAsBooleanOrNull("is_active") ?: true,
        number = (jsonObject.getAsStringOrNull("number") ?: throw RuntimeException("key: ${"number"}")),
        balanceInL = available.getAsFloat64OrNull("quantity"),
        priorityService = service.getAsLongOrNull("id").let { serviceId ->
            if (serviceId == null) null
            else ScardService(
                id = serviceId,
                name = service.getAsStringOrNull("name") ?: "",
                logoUrl = service.getAsStringOrNull("logo")
            )
        },
        isTopupEnabled = jsonObject.getAsBooleanOrNull("is_charge_allowed") ?: false,
        info = jsonObject.getAsStringOrNull("vin"),
        firstName = jsonObject.getAsStringOrNull("first_name"),
        lastName = jsonObject.getAsStringOrNull("last_name")
    ) }
}
