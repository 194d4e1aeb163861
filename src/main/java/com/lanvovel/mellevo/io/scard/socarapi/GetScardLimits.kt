/*
 * Loads an S-card's daily and monthly limits in one request and turns each limit entry into a
 * ScardLimits.Service. parseLimits walks one array and numbers the services it keeps.
 * parseServiceOrSkip builds a single service from an entry and its nested services list. Entries
 * that raise Skip are recorded in Crashlytics and left out.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.scard.ScardLimits
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.base.throwables.IoException
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.concat
import ic.struct.map.finite.FiniteMap
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsJsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(NotAuthorizedError::class, IoException::class, Exception::class)
fun getScardLimits(scardNumber: String): GetScardLimitsOutput {
	val httpResponse = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
		path = "scard_itbi/limits",
		urlParams = FiniteMap(
			"number" to scardNumber
		)
	)
	val json = JsonObject.parseOrThrow(httpResponse.bodyAsString)
	// Daily limits fill the second argument and monthly limits the fourth; the first and third are
	// always null. A missing array gives a ScardLimits with no services.
	return GetScardLimitsOutput(
		null,
		parseLimits(
			json.getAsJsonArrayOrNull("daily") ?: JsonArray()
		),
		null,
		parseLimits(
			json.getAsJsonArrayOrNull("monthly") ?: JsonArray()
		)
	)
}

private fun parseLimits(jsonArray: JsonArray) : ScardLimits {
	val services = DefaultEditableList<ScardLimits.Service>()
	for (index in 0L until jsonArray.length) {
		val item = jsonArray.get(index)
		// The id of a service is its position among the services parsed so far
		val id = services.length
		try {
			// A non-object entry throws ClassCastException, which is not caught here and ends the
			// call.
			services.add(parseServiceOrSkip(id, item as JsonObject))
		} catch (skip: Skip) {
			Firebase.crashlytics.recordException(skip)
		}
	}
	return ScardLimits(null, null, null, null, services)
}

@Skippable
private fun parseServiceOrSkip(id: Long, json: JsonObject) : ScardLimits.Service {
	val servicesJsonArray = json.getAsJsonArrayOrNull("services") ?: JsonArray()
	// A limit with no nested services is skipped as a whole.
	if (servicesJsonArray.length == 0L) throw Skip
	val serviceNames = DefaultEditableList<String>()
	for (index in 0L until servicesJsonArray.length) {
		val item = servicesJsonArray.get(index)
		try {
			val serviceJson = item as JsonObject
			// A nested entry without a name is recorded and dropped, but the limit is kept; for
			// names A and B the service name becomes "A, B".
			serviceNames.add(serviceJson.getAsStringOrNull("name") ?: throw Skip)
		} catch (skip: Skip) {
			Firebase.crashlytics.recordException(skip)
		}
	}
	// spent and amount are required ints (!! throws when they are missing). toHideUnderCut is
	// always false and isIndividual always null here.
	return ScardLimits.Service(
		id = id,
		name = serviceNames.concat(", "),
		logoUrl = if (servicesJsonArray.length == 1L) {
			servicesJsonArray.getAsJsonObject(0L).getAsStringOrNull("log")
		}
		else null,
		currentValue = json.getAsIntOrNull("spent")!!,
		totalValue = json.getAsIntOrNull("amount")!!,
		unitsText = if (json.getAsBooleanOrNull("is_sum") ?: false) {
			getResString(R.string.uah)
		}
		else {
			getResString(R.string.l)
		},
		toHideUnderCut = false,
		isIndividual = null,
	)
}
