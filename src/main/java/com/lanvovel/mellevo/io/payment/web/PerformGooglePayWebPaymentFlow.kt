/*
 * Pays for an order with Google Pay in three chained stages: it fetches the order's gateway
 * settings from the server, opens the Google Pay flow with them and the order's amount, then sends
 * the resulting payment data to web checkout, whose result may carry 3-D Secure parameters. Each
 * stage's Cancelable is stored in one shared variable, so the handle returned to the caller
 * cancels whichever stage is running. Every failure or success path clears that variable before
 * calling the caller's callback.
 */
package com.lanvovel.mellevo.io.payment.web

import android.app.Activity
import android.util.Log

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsWpfErrorEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.payment.gpay.performGooglePayFlow
import com.lanvovel.mellevo.model.Params3DS
import com.lanvovel.mellevo.model.market.PayableOrder

import ic.android.storage.res.strings.getResString
import ic.base.throwables.UnableToParse
import ic.interfaces.cancelable.Cancelable
import ic.util.json.JsonObject

/**
 * onFinish is passed only to the settings request. Server errors from any stage reach
 * onServerError as the same localized generic message, while Google Pay errors pass on their own
 * text.
 */
fun performGooglePayWebPaymentFlow(
    context: Activity,
    order: PayableOrder,
    onFinish: () -> Unit,
    onCanceled: () -> Unit,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (String) -> Unit,
    onGooglePayError: (String) -> Unit,
    onSuccess: (Params3DS?) -> Unit
): Cancelable {

    // Captured by every stage callback and by the returned handle; each new stage overwrites it.
    var currentJob: Cancelable? = null

    // Get Google Pay data from server

    currentJob = sendAuthorizedMellevoApiRequest(
        path = "orders/common/${order.orderId}/google_pay_data",
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsWpfErrorEvent("WebPaymentApi::performGooglePayWebPaymentFlow")
            currentJob = null; onNetworkFailure()
        },
        onNotAuthorized = {
            currentJob = null; onNotAuthorized()
        },
        onHttpError = {
            logCrashlyticsWpfErrorEvent(
                "WebPaymentApi::performGooglePayWebPaymentFlow ${it.bodyAsString}"
            )
            "getGooglePayData response: ${it.bodyAsString}"
            currentJob = null; onServerError(getResString(R.string.serverError))

        },
        onSuccess = { response ->
            val getGooglePayDataResponse = try { JsonObject.parseOrThrowUnableToParse(response.bodyAsString) } catch (e: UnableToParse) {
                // A body that cannot be parsed is logged with its raw text and reported the same
                // way as an HTTP error.
                logCrashlyticsWpfErrorEvent(
                    "WebPaymentApi::performGooglePayWebPaymentFlow ${e.message} ${response.bodyAsString}"
                )
                currentJob = null; onServerError(getResString(R.string.serverError))
                // Leaves only this lambda, so no Google Pay flow is started.
                return@sendAuthorizedMellevoApiRequest
            }
            "getGooglePayData response: ${getGooglePayDataResponse}"
            with (getGooglePayDataResponse) {
                // These three settings come straight from the server response and configure the
                // Google Pay request.
                val tokenizationType: String = get("tokenization_type")
                val gateway: String = get("gateway")
                val merchantId: String = get("merchant_id")

                // Replaces the finished settings request, so cancelling from here on stops the
                // Google Pay flow.
                currentJob = performGooglePayFlow(
                    context,
                    tokenizationType,
                    gateway,
                    merchantId,
                    order.amountToPayUah,
                    {
                        // The Google Pay flow's cancel outcome goes to onCanceled, not to an error
                        // callback.
                        currentJob = null; onCanceled()
                    },
                    {
                        currentJob = null; onGooglePayError(it)
                    },
                    { googlePayData ->
                        currentJob = performGooglePayWebCheckout(
                            order.orderId,
                            googlePayData,
                            {
                                currentJob = null; onNetworkFailure()
                            },
                            {
                                currentJob = null; onNotAuthorized()
                            },
                            {
                                // Checkout failures drop their detail and show only the generic
                                // server error text.
                                currentJob = null; onServerError(getResString(R.string.serverError))
                            },
                            { params3DS ->
                                currentJob = null; onSuccess(params3DS)
                            },
                        )
                    },
                )
            }

        }
    )

    Log.i("Meow", "ORDER ID ${order.orderId}")

    return object : Cancelable {
        override fun cancel() {
            // Clearing the variable after cancelling makes repeated calls do nothing.
            currentJob?.cancel()
            currentJob = null
        }
    }
}
