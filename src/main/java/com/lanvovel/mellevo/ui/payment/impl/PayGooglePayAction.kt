/*
 * Handles the Google Pay data response on the UI thread. It first finishes its own task. Then,
 * only while the scope is open, it parses the JSON body and starts Google Pay in the activity,
 * using an invoice built from the parsed fields and the order amount.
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
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val response: HttpResponse,
    private val onServerError: (String?) -> Unit,
    private val activity: PaymentActivity,
    private val order: PayableOrder,
) : Action {

    override fun run() {
        // The ref may still be null if this runs before the caller stores the returned task. In
        // that case no finish is reported.
        taskRef.element?.let { task ->
            scope.notifyTaskFinished(task)
        }
        // A closed scope skips both the parsing and the launch.
        if (scope.isOpen) {
            val jsonObject = try {
                JsonObject.parseOrThrow(response.bodyAsString)
            } catch (e: UnableToParseException) {
                // An unparsable body is reported as a server error with no message, and Google Pay
                // is not started.
                onServerError(null)
                return
            }
            var environment: String? = null
            var tokenizationType: String? = null
            var gateway: String? = null
            var merchantId: String? = null
            jsonObject.let {
                environment = it.getAsStringOrNull("environment")
                tokenizationType = it.getAsStringOrNull("tokenization_type")
                gateway = it.getAsStringOrNull("gateway")
                merchantId = it.getAsStringOrNull("merchant_id")
            }
            // Only the exact value "TEST" sets useTestEnvironment; any other or missing value
            // gives false. A missing tokenization_type, gateway or merchant_id throws a
            // RuntimeException naming the key. This happens on the UI thread, after the task was
            // already finished.
            activity.startGooglePay(googlePayInvoice = GooglePayInvoice(
                useTestEnvironment = environment == "TEST",
                tokenizationType = tokenizationType
                    ?: throw RuntimeException("key: tokenization_type"),
                gateway = gateway
                    ?: throw RuntimeException("key: gateway"),
                gatewayMerchantId = merchantId
                    ?: throw RuntimeException("key: merchant_id"),
                amountUah = BigDecimal(order.amountUah.toString()),
            ))
        }
    }

}
