/*
 * Applies a certificate code by POSTing it to bonus/certificates and maps each outcome onto the
 * CertificatesApi callbacks. Bodies of both successful and failed responses are parsed as JSON
 * objects. An unparseable body is logged to Crashlytics with its raw text and reported as the
 * localized serverError string. The success path builds a user message, and the error path picks
 * the first server field that is present.
 */
package com.lanvovel.mellevo.io.certs

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.text.number.formatNumber
import java.util.Locale

object WebCertificatesApi : CertificatesApi {

    override fun applyCertificate(
        certificateCode: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (String) -> Unit
    ): Cancelable? {
        // Network failures are logged to Crashlytics before the caller is told. On a 200, amount
        // is only required when the response carries no message.
        // The server message wins; otherwise the local text uses amount with two decimals, e.g.
        // 150 as 150.00 apart from locale separators.
        return sendAuthorizedMellevoApiRequestWithLambdas(
            method = "POST",
            path = "bonus/certificates",
            bodyJson = JsonObject(
                "number" to certificateCode
            ),
            onFinish = onFinish,
            onNetworkFailure = {
                logCrashlyticsInternetConnectionErrorEvent("WebCertificatesApi::applyCertificate")
                onNetworkFailure()
            },
            onNotAuthorized = onNotAuthorized,
            onSuccess = { response ->
                val responseJsonObject = try {
                    JsonObject.parseOrThrow(response.bodyAsString)
                } catch (e: UnableToParseException) {
                    // The log entry combines the parse error message with the raw body.
                    logCrashlyticsSomethingWentWrongEvent("WebCertificatesApi::applyCertificate ${e.message} ${response.bodyAsString}")
                    onServerError(getResString(R.string.serverError))
                    // This exits only the onSuccess lambda, so onSuccess is never called for an
                    // unparseable successful body.
                    return@sendAuthorizedMellevoApiRequestWithLambdas
                }
                
                val amountUAH = responseJsonObject.getAsBigDecimalOrNull("amount")
                val applySuccessMessage = responseJsonObject.getAsStringOrNull("message")
                    ?: getResString(
                        R.string.certificateSuccessMessage,
                        "\$(amountUah)" to amountUAH!!.formatNumber("0.00", Locale.getDefault(), ' ')
                    )
                
                onSuccess(applySuccessMessage)
            },
            onHttpError = { response ->
                val responseJsonObject = try {
                    JsonObject.parseOrThrow(response.bodyAsString)
                } catch (e: UnableToParseException) {
                    logCrashlyticsSomethingWentWrongEvent("WebCertificatesApi::applyCertificate ${e.message} ${response.bodyAsString}")
                    onServerError(getResString(R.string.serverError))
                    // This is the same early exit as on success, so the field lookup below is
                    // skipped.
                    return@sendAuthorizedMellevoApiRequestWithLambdas
                }
                
                val errorMessage = responseJsonObject.getAsStringOrNull("message")
                    ?: responseJsonObject.getAsStringOrNull("detail")
                    ?: responseJsonObject.getAsStringOrNull("number")
                    
                logCrashlyticsSomethingWentWrongEvent("WebCertificatesApi::applyCertificate $errorMessage ${response.bodyAsString}")
                    
                onServerError(
                    errorMessage
                        ?: getResString(R.string.serverError)
                )
            }
        )
    }
}
