/*
 * Checks phone numbers against the server by posting them as a JSON array, then collects the phone
 * strings from the response's result array into a set. A 404 reply is read as no registered
 * numbers. Malformed result entries are recorded in Crashlytics and dropped rather than failing
 * the call.
 */
package com.lanvovel.mellevo.io.registeredusers

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.toKotlinSet
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.mp.KoinPlatform
import ua.mellevo.common.log.logError

object WebRegisteredUsersApi : RegisteredUsersApi {

	@Throws(IoException::class, MessageException::class, UnableToParseException::class, HttpException::class, InterruptedException::class)
	override fun getRegisteredUsers(normalizedPhoneNumbersToCheck: List<String>): Set<String> {
		// An empty input returns at once, so no request is sent.
		if (normalizedPhoneNumbersToCheck.length == 0L) return emptySet()
		val body = JsonObject(
			"phones" to JsonArray(normalizedPhoneNumbersToCheck)
		)
		val httpResponse: HttpResponse = try {
			// The request sender is looked up from Koin on every call, so Koin must be started
			// before this runs.
			KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
				method = "POST",
				path = "/referral/phones/check",
				bodyJson = body
			)
		} catch (exception: Exception) {
			// Every failure is logged, including a 404 that is then turned into an empty result.
			logError(exception) { "Failure to check contacts" }
			// 404 means that none of the numbers is registered
			if ((exception as? HttpException)?.response?.statusCode == HttpResponse.STATUS_NOT_FOUND) return emptySet()
			throw exception
		}
		val json = JsonObject.parseOrThrow(httpResponse.bodyAsString)
		// A body without a result array yields an empty set.
		val resultJsonArray = json.getAsJsonArrayOrNull("result") ?: JsonArray()
		val phones = DefaultEditableList<String>()
		for (index in 0L until resultJsonArray.length) {
			val item = resultJsonArray.get(index)
			try {
				// A non-object entry fails this cast and a missing phone throws RuntimeException;
				// both reach the handlers below, so for result [{"phone":"x"},{}] only "x" is
				// returned.
				val itemJson = item as JsonObject
				phones.add(itemJson.getAsStringOrNull("phone") ?: throw RuntimeException("key: phone"))
			} catch (skip: Skip) {
				Firebase.crashlytics.recordException(skip)
			} catch (malformed: RuntimeException) {
				Firebase.crashlytics.recordException(malformed)
			}
		}
		// Duplicate phones collapse into one set element.
		return phones.toKotlinSet()
	}

}
