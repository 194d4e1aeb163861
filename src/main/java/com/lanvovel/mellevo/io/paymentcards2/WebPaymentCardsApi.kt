/*
 * Implements the card API with authorized POST requests, using a SendAuthorizedMellevoApiRequest
 * fetched from Koin on every call. addCard turns the success body into a CardToAdd for the web
 * page step. setPin posts the card id and PIN, and turns HTTP error bodies into a message for
 * onServerError. Any body that cannot be parsed falls back to the localized server-error string.
 */
package com.lanvovel.mellevo.io.paymentcards2

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest

import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.network.http.response.HttpResponse
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

import org.koin.mp.KoinPlatform

internal object WebPaymentCardsApi : PaymentCardsApi {

	override fun addCard(
		onFinish: () -> Unit,
		onNotAuthorized: () -> Unit,
		onNetworkFailure: () -> Unit,
		onServerError: (String) -> Unit,
		onSuccess: (CardToAdd) -> Unit,
	) = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
		method = "POST",
		path = "ps/wallet/cards",
		onFinish = onFinish,
		onNetworkFailure = { onNetworkFailure() },
		onNotAuthorized = onNotAuthorized,
		onHttpError = { onServerError(getResString(R.string.serverError)) },
		onSuccess = { response -> handleAddCardResponse(onServerError, onSuccess, response) },
	)

	private fun handleAddCardResponse(
		onServerError: (String) -> Unit,
		onSuccess: (CardToAdd) -> Unit,
		response: HttpResponse,
	) {

		val obj = try {
			JsonObject.parseOrThrow(response.bodyAsString)
		} catch (e: UnableToParseException) {
			onServerError(getResString(R.string.serverError))
			return
		}

		// A body that parses but lacks id or url throws here rather than calling onServerError, so
		// the exception leaves the success handler.
		val id = requireNotNull(obj.getAsLongOrNull("id")) { "'id' must be not null" }

		val url = obj.getAsStringOrNull("url")
			?: throw RuntimeException("key: url")

		onSuccess(CardToAdd(
			webViewUrl = url,
			id = id,
		))
	}

	override fun setPin(
		cardId: Long,
		pinCode: String,
		onFinish: () -> Unit,
		onNotAuthorized: () -> Unit,
		onNetworkFailure: () -> Unit,
		onServerError: (String) -> Unit,
		onSuccess: () -> Unit,
	) = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
		method = "POST",
		path = "ps/wallet/cards/$cardId/set_pin",
		bodyJson = JsonObject(
			"id" to cardId,
			"pin" to pinCode,
		),
		onFinish = onFinish,
		onNetworkFailure = { onNetworkFailure() },
		onNotAuthorized = onNotAuthorized,
		onHttpError = handleServerError@{ response ->

			val json = try {
				JsonObject.parseOrThrow(response.bodyAsString)
			} catch (e: UnableToParseException) {
				onServerError(getResString(R.string.serverError))
				return@handleServerError
			}

			// For example, an error body {"message":"Wrong PIN"} passes "Wrong PIN" to
			// onServerError, while a body without message passes the localized server-error
			// string.
			val message = json.getAsStringOrNull("message")

			if (message == null) {
				onServerError(getResString(R.string.serverError))
			} else {
				onServerError(message)
			}
		},
		onSuccess = { onSuccess() },
	)
}
