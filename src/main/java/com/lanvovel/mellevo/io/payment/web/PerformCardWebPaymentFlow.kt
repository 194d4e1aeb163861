/*
 * Pays an order with a saved card. It POSTs the order id, the card's id and an optional pin to the
 * same checkout endpoint that the bonus flow uses, through the authorized API helper. Network
 * failures and HTTP errors are logged to Crashlytics under this function's own tag before the
 * caller's callback runs. The helper's Cancelable, which may be null, is returned unchanged.
 */
package com.lanvovel.mellevo.io.payment.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsWpfErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.PaymentMethod
import com.lanvovel.mellevo.util.getAsStringOrNull
import ic.android.storage.res.strings.getResString
import ic.interfaces.cancelable.Cancelable
import ic.util.json.JsonObject
import kotlinx.serialization.json.Json

fun performCardWebPaymentFlow(
    orderId: Long,
    card: PaymentMethod.Card,
    pin: String?,
    onFinish: () -> Unit,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (message: String) -> Unit,
    onWrongPin: () -> Unit,
    onSuccess: () -> Unit,
): Cancelable? {
    // The pin parameter is nullable and goes into the body under "pin", unlike the bonus flow's
    // "bonus_pin" key.
    return sendAuthorizedMellevoApiRequest(
        method = "POST",
        path = "wayforpay/payments/checkout",
        bodyJson = JsonObject(
            "order" to orderId,
            "card" to card.id,
            "pin" to pin,
        ),
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsWpfErrorEvent("WebPaymentApi::performCardWebPaymentFlow")
            onNetworkFailure()
        },
        onNotAuthorized = { onNotAuthorized() },
        onHttpError = {
            when (it.statusCode) {
                // On a 400 reply, the server's "message" string reaches onServerError directly. A
                // missing message becomes "" through orEmpty().
                400 -> {
                    val message = Json.parseToJsonElement(it.bodyAsString)
                        .getAsStringOrNull("message")
                        .orEmpty()
                    logCrashlyticsWpfErrorEvent("WebPaymentApi::performCardWebPaymentFlow $message")
                    onServerError(message)
                }
                else -> {
                    // For any status other than 400, the user sees the localized serverError
                    // string, while the full response body is written only to the Crashlytics
                    // event.
                    logCrashlyticsWpfErrorEvent("WebPaymentApi::performCardWebPaymentFlow ${it.bodyAsString}")
                    onServerError(getResString(R.string.serverError))
                }
            }
        },
        onSuccess = {
            onSuccess()
        }
    )
}
