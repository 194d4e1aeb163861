/*
 * UI-thread action that handles the server's Google Pay configuration response. It reports its
 * task as finished and stops if the scope has closed. Otherwise it parses the JSON body and starts
 * Google Pay with an invoice built from those fields and the order amount.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.android.ms.google.pay.invoice.GooglePayInvoice
import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.network.http.response.HttpResponse
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

internal class PayGooglePayAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val response: HttpResponse,
    private val onServerError: (String?) -> Unit,
    private val payWithGooglePayActivity: PaymentActivity,
    private val order: PayableOrder,
): Action {
    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (!scope.isOpen) return
        val json =
            try {
                JsonObject.parseOrThrow(response.getBodyAsString())
            } catch (_: UnableToParseException) {
                // A body that is not a JSON object is reported as a server error with no message.
                onServerError(null); return
            }

        val environment = json.getAsStringOrNull("environment")
        // The last three keys are required, and a missing one throws rather than going to
        // `onServerError`; `environment` may be absent.
        val tokenizationType = json.getAsStringOrNull("tokenization_type") ?: throw RuntimeException("key: tokenization_type")
        val gateway = json.getAsStringOrNull("gateway") ?: throw RuntimeException("key: gateway")
        val merchantId = json.getAsStringOrNull("merchant_id") ?: throw RuntimeException("key: merchant_id")

        // Test mode is on only for the exact value "TEST", so null or any other value selects
        // production. The amount reaches `BigDecimal` through its string form.
        payWithGooglePayActivity.startGooglePay(
            GooglePayInvoice(
                environment == "TEST",
                tokenizationType,
                gateway,
                merchantId,
                BigDecimal(order.amountUah.toString()),
            )
        )
    }
}
