/*
 * Starts the Google Pay activity with the gateway settings and price, and passes its cancel, error
 * or success result on to the caller's callbacks. The returned Cancelable only sets a flag that
 * each wrapper lambda checks, so after cancel() no result is forwarded. Nothing here stops the
 * activity itself.
 */
package com.lanvovel.mellevo.io.payment.gpay

import android.app.Activity
import ic.interfaces.cancelable.Cancelable
import ic.util.json.JsonObject
import java.math.BigDecimal

fun performGooglePayFlow(
    context: Activity,
    tokenizationType: String,
    gateway: String,
    gatewayMerchantId: String,
    priceUah: BigDecimal,
    onCanceled: () -> Unit,
    onError: (message: String) -> Unit,
    onSuccess: (paymentDataJson: JsonObject) -> Unit,
): Cancelable {
    // The wrapper lambdas and the returned object both capture this local, and it is the only link
    // between cancel() and result delivery.
    var isCanceled = false
    GooglePayActivity.start(
        context,
        tokenizationType,
        gateway,
        gatewayMerchantId,
        priceUah,
        onCanceled = { if (isCanceled) return@start; onCanceled() },
        onError = { if (isCanceled) return@start; onError(it) },
        onSuccess = { if (isCanceled) return@start; onSuccess(it) },
    )
    return object: Cancelable {
        override fun cancel() {
            isCanceled = true
        }
    }
}
