/*
 * Loads an S-card's transactions for a time range. The bounds are formatted into URL parameters,
 * the authorized sender fetches a JSON array, and each entry becomes a ScardTransaction. A 404
 * reply means no transactions. Each date is tried against two patterns, one with a zone and one
 * without. Only Skip is recovered from per entry; other parsing errors end the whole call.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.empty.EmptyList
import ic.struct.map.finite.FiniteMap
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.Locale
import ic.util.text.time.formatTime
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(NotAuthorizedError::class, IoException::class, Exception::class)
fun getScardHistory(
	scardNumber: String,
	from: Time,
	to: Time
): List<ScardTransaction> {
	// Only HttpException is caught; other request failures propagate.
	val httpResponse = try {
		// Both bounds use yyyy-MM-dd'T'HH:mmZ with ASCII digits, which sends minutes and a
		// zone offset but no seconds.
		KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
			path = "scard_itbi/transactions",
			urlParams = FiniteMap(
				"from_date" to formatTime(
					from,
					pattern = "yyyy-MM-dd'T'HH:mmZ",
					locale = Locale("en", "GB"),
					toUseStandaloneMonth = false
				),
				"to_date" to formatTime(
					to,
					pattern = "yyyy-MM-dd'T'HH:mmZ",
					locale = Locale("en", "GB"),
					toUseStandaloneMonth =  false
				),
				"number" to scardNumber,
			)
		)
	}
	catch (exception: HttpException) {
		when (exception.response.statusCode) {
			// A 404 is read as an empty history and returned as the shared EmptyList, cast to the
			// element type.
			HttpResponse.STATUS_NOT_FOUND -> return EmptyList as List<ScardTransaction>
			else -> throw exception
		}
	}
	// The body must be a top-level JSON array, unlike the object replies parsed by the other
	// S-card calls.
	val jsonArray = JsonArray.parseOrThrow(httpResponse.bodyAsString)
	val transactions = DefaultEditableList<ScardTransaction>()
	for (index in 0L until jsonArray.length) {
		val item = jsonArray.get(index)
		try {
			// A non-object item, a missing date or a missing required field throws a non-Skip
			// exception that the handler below does not catch, so one bad entry fails the whole
			// call.
			val json = item as JsonObject
			val dateString = json.getAsStringOrNull("date") ?: throw RuntimeException("key: date")
			// The date may come with or without a time zone
			val locale = Locale("uk", "UA")
			var date: Time? = null
			// The zoned pattern is tried first. A string without an offset fails it, that failure
			// is recorded in Crashlytics, and the plain pattern then succeeds.
			for (format in arrayOf("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss")) {
				try {
					date = Time.parseOrThrowUnableToParse(dateString, format, locale)
					break
				} catch (exception: UnableToParseException) {
					Firebase.crashlytics.recordException(exception)
				}
			}
			// When neither pattern matches, date stays null and UnableToParseException is thrown.
			if (date == null) throw UnableToParseException
			// quantity, amount and is_countable are required (!!). A missing name becomes empty
			// and a missing is_mellevo becomes false; logo, issuer and address may stay null.
			transactions.add(
				ScardTransaction(
					time = date,
					fuelAmountL = json.getAsBigDecimalOrNull("quantity")!!,
					costUah = json.getAsBigDecimalOrNull("amount")!!,
					name = json.getAsStringOrNull("name").orEmpty(),
					logoUrl = json.getAsStringOrNull("logo"),
					issuerName = json.getAsStringOrNull("issuer_name"),
					issuerAddress = json.getAsStringOrNull("address"),
					isMellevo = json.getAsBooleanOrNull("is_mellevo") ?: false,
					isCount = json.getAsBooleanOrNull("is_countable")!!,
				)
			)
		} catch (skip: Skip) {
			Firebase.crashlytics.recordException(skip)
		}
	}
	// The editable list is returned as it is, in server order.
	return transactions
}
