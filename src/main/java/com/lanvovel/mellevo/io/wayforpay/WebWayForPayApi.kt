/*
 * Sends the two wallet requests through the SendAuthorizedMellevoApiRequest that Koin supplies on
 * each call, and maps each outcome onto the caller's callbacks. onLoading is passed as the
 * request's onFinish callback. HTTP errors in both methods go through messageOf. addCard turns the
 * success body into a WayForPayCard, while setPin ignores the body.
 */
package com.lanvovel.mellevo.io.wayforpay

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest

import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.network.http.response.HttpResponse
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

import org.koin.mp.KoinPlatform

/**
 * WayForPayApi on the wallet endpoints: a new card answers with the form fields to sign it at
 * WayForPay; a refused request's message goes to onFailureResponse.
 */
internal object WebWayForPayApi : WayForPayApi {

    /**
     * A POST with no body. A success body that is not JSON reaches onFailureResponse as
     * serverError, not onSuccess. A missing "id" throws. Other missing fields default: apiVersion
     * to 1, amount to 0 and the strings to empty.
     */
    override fun addCard(
        onLoading: () -> Unit,
        onNotAuthorized: () -> Unit,
        onFailure: () -> Unit,
        onFailureResponse: (String) -> Unit,
        onSuccess: (WayForPayCard) -> Unit,
    ) = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
        method = "POST",
        path = "ps/wallet/cards",
        onFinish = onLoading,
        onNetworkFailure = onFailure,
        onNotAuthorized = onNotAuthorized,
        onHttpError = { response -> onFailureResponse(messageOf(response)) },
        onSuccess = { response ->
            val json = try {
                // Parsing can throw UnableToParseException, which the catch below turns into a
                // failure response.
                JsonObject.parseOrThrow(response.bodyAsString)
            } catch (e: UnableToParseException) {
                onFailureResponse(getResString(R.string.serverError))
                // The labelled return leaves only the success lambda, so onSuccess is never called
                // with a half-built card.
                return@sendAuthorizedMellevoApiRequestWithLambdas
            }
            onSuccess(
                WayForPayCard(
                    id = json.getAsIntOrNull("id") ?: throw RuntimeException("key: id"),
                    apiVersion = json.getAsIntOrNull("apiVersion") ?: 1,
                    merchantAccount = json.getAsStringOrNull("merchantAccount").orEmpty(),
                    merchantDomainName = json.getAsStringOrNull("merchantDomainName").orEmpty(),
                    merchantSignature = json.getAsStringOrNull("merchantSignature").orEmpty(),
                    verifyType = json.getAsStringOrNull("verifyType").orEmpty(),
                    paymentSystem = json.getAsStringOrNull("paymentSystem").orEmpty(),
                    serviceUrl = json.getAsStringOrNull("serviceUrl").orEmpty(),
                    amount = json.getAsIntOrNull("amount") ?: 0,
                    currency = json.getAsStringOrNull("currency").orEmpty(),
                    orderReference = json.getAsStringOrNull("orderReference").orEmpty(),
                )
            )
        },
    )

    /**
     * The card id is part of the path, so cardId 42 posts {"pin": pin} to
     * "ps/wallet/cards/42/set_pin". The success body is not read.
     */
    override fun setPin(
        cardId: Int,
        pin: String,
        onLoading: () -> Unit,
        onNotAuthorized: () -> Unit,
        onFailure: () -> Unit,
        onFailureResponse: (String) -> Unit,
        onSuccess: () -> Unit,
    ) = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
        method = "POST",
        path = "ps/wallet/cards/$cardId/set_pin",
        bodyJson = JsonObject("pin" to pin),
        onFinish = onLoading,
        onNetworkFailure = onFailure,
        onNotAuthorized = onNotAuthorized,
        onHttpError = { response -> onFailureResponse(messageOf(response)) },
        onSuccess = { onSuccess() },
    )

    /**
     * The elvis applies to the whole try expression. A body that is not JSON (null from the catch)
     * and a JSON body without "message" both give the serverError string.
     */
    private fun messageOf(response: HttpResponse): String = try {
        JsonObject.parseOrThrow(response.bodyAsString).getAsStringOrNull("message")
    } catch (e: UnableToParseException) {
        null
    } ?: getResString(R.string.serverError)
}
