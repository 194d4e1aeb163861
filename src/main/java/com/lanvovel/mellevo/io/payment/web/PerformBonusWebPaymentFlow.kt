/*
 * Pays an order entirely with bonuses. It POSTs the order id, an only-bonus flag and the bonus PIN
 * to the checkout endpoint through the authorized API helper. Network failures and HTTP errors are
 * logged to Crashlytics before the caller's callback runs. The helper's Cancelable, which may be
 * null, is returned unchanged.
 */
package com.lanvovel.mellevo.io.payment.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsWpfErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.util.getAsStringOrNull
import ic.android.storage.res.strings.getResString
import ic.interfaces.cancelable.Cancelable
import ic.util.json.JsonObject
import kotlinx.serialization.json.Json

fun performBonusWebPaymentFlow(
    orderId: Long,
    pin: String,
    onFinish: () -> Unit,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (message: String) -> Unit,
    onWrongPin: () -> Unit,
    onSuccess: () -> Unit,
): Cancelable? {
    // onFinish goes to the helper unwrapped, so the helper decides when it runs relative to the
    // other callbacks.
    return sendAuthorizedMellevoApiRequest(
        method = "POST",
        path = "wayforpay/payments/checkout",
        bodyJson = JsonObject(
            "order" to orderId,
            "only_bonus" to true,
            "bonus_pin" to pin,
        ),
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsWpfErrorEvent("WebPaymentApi::performBonusWebPaymentFlow")
            onNetworkFailure()
        },
        onNotAuthorized = { onNotAuthorized() },
        onHttpError = {
            when (it.statusCode) {
                // On a 400 reply, the "message" string from the JSON body is shown to the user as
                // is. orEmpty() turns a missing value into "", so a body of {"message":"x"} gives
                // "x" and a body of {} gives "".
                400 -> {
                    val message = Json.parseToJsonElement(it.bodyAsString)
                        .getAsStringOrNull("message")
                        .orEmpty()
                    logCrashlyticsWpfErrorEvent("WebPaymentApi::performBonusWebPaymentFlow $message")
                    onServerError(message)
                }
                else -> {
                    // Any other status shows the user a generic localized server-error text, and
                    // the raw body goes only to the log.
                    logCrashlyticsWpfErrorEvent("WebPaymentApi::performBonusWebPaymentFlow ${it.bodyAsString}")
                    onServerError(getResString(R.string.serverError))
                }
            }
        },
        onSuccess = {
            onSuccess()
        }
    )
}
