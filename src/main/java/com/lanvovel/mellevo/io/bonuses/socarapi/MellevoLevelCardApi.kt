/*
 * Registers a level card by POSTing its number to bonus/cards through the callback-style
 * authorized request helper. On success, the home data cache is cleared and then onSuccess runs.
 * HTTP errors are reduced to a single onServerError message.
 */
package com.lanvovel.mellevo.io.bonuses.socarapi

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.bonuses.LevelCardApi
import com.lanvovel.mellevo.io.home.clearHomeDataCache
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

object MellevoLevelCardApi : LevelCardApi {
    override fun addLevelCard(
        cardNumber: String,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable {
        // The cache is cleared before onSuccess, so work started from that callback runs after the
        // clear. The helper may return null, and the trailing elvis then substitutes an empty
        // Cancelable, so this method never returns null.
        return sendAuthorizedMellevoApiRequestWithLambdas(
            method = "POST",
            path = "bonus/cards",
            bodyJson = JsonObject(
                "number" to cardNumber
            ),
            onFinish = onFinish,
            onNetworkFailure = { onNetworkFailure() },
            onNotAuthorized = onNotAuthorized,
            onSuccess = { response ->
                clearHomeDataCache()
                onSuccess()
            },
            onHttpError = { response ->
                val responseJsonObject = try {
                    JsonObject.parseOrThrow(response.bodyAsString)
                } catch (e: UnableToParseException) {
                    // A body that does not parse as a JSON object falls back to the localized
                    // serverError text.
                    onServerError(getResString(R.string.serverError))
                    // This labeled return leaves only the onHttpError lambda, so the message
                    // lookup below is skipped.
                    return@sendAuthorizedMellevoApiRequestWithLambdas
                }
                
                val errorMessage = responseJsonObject.getAsStringOrNull("message")
                    ?: run {
                        // A JSON body without a message string gets the same generic text.
                        onServerError(getResString(R.string.serverError))
                        return@sendAuthorizedMellevoApiRequestWithLambdas
                    }
                onServerError(errorMessage)
            }
        ) ?: Cancelable {}
    }
}
