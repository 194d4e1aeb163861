/*
 * Sends Google Pay data for an order to the checkout endpoint as an authorized POST and routes
 * each outcome to one of the caller's callbacks. Network and HTTP failures are first logged to
 * Crashlytics. The caller gets back the request's Cancelable, which may be null.
 */
package com.lanvovel.mellevo.io.payment.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsWpfErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.Params3DS

import ic.android.storage.res.strings.getResString
import ic.interfaces.cancelable.Cancelable
import ic.util.json.JsonObject

import kotlinx.serialization.json.Json

/**
 * onServerError receives a localized generic message, not the server's body, which only goes to
 * the log.
 */
fun performGooglePayWebCheckout(
    orderId: Long,
    googleData: JsonObject,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (String) -> Unit,
    onSuccess: (params3DS: Params3DS?) -> Unit
) : Cancelable? = sendAuthorizedMellevoApiRequest(
    method = "POST",
    path = "wayforpay/payments/checkout",
    bodyJson = JsonObject(
        "order" to orderId,
        "google_data" to googleData
    ),
    onNetworkFailure = {
        logCrashlyticsWpfErrorEvent("WebPaymentApi::performGooglePayWebCheckout")
        onNetworkFailure.invoke()
    },
    onNotAuthorized = {
        onNotAuthorized()
    },
    onHttpError = {
        logCrashlyticsWpfErrorEvent("WebPaymentApi::performGooglePayWebCheckout ${it.bodyAsString}")
        onServerError(getResString(R.string.serverError))
    },
    onSuccess = {
        if (it.statusCode == 202) {
            // Only a 202 response is parsed for 3DS parameters; a parse error here is not caught
            // in this function.
            val checkoutResponse = Json.parseToJsonElement(it.bodyAsString)
            val params3DS = process3dsResponse(checkoutResponse)
            onSuccess(params3DS)
        } else {
            // Any other success status reports success with no 3DS parameters.
            onSuccess(null)
        }
    }
)
