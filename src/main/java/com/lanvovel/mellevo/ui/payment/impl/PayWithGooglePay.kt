/*
 * Fetches Google Pay parameters for an order from the authorized API on a background thread and
 * then, on the UI thread, starts Google Pay with an invoice built from them. Each failure is
 * routed to one of three callbacks. The activity itself serves as the task scope. A Task wrapping
 * the thread is registered once the thread has started, and a finally block reports it finished on
 * the UI thread whatever the outcome. Cancelling stops the thread and closes the private scope
 * through which UI callbacks are posted.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.ms.google.pay.invoice.GooglePayInvoice
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.network.http.HttpException
import ic.design.task.scope.ext.doInUiThread as runInUiThreadIfOpen
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * All three callbacks are invoked through taskScope on the UI thread; onServerError receives the
 * server's message field when one can be read, otherwise null.
 */
fun PaymentActivity.payWithGooglePay(
    order: PayableOrder,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (message: String?) -> Unit,
) {

    val scope: TaskScope = this

    // Assigned only after the thread has started; the finally block reads it inside a posted
    // UI-thread action rather than directly on the worker thread.
    lateinit var task: Task

    val taskScope = CloseableTaskScope()

    val thread = object : Thread() {
        override fun toDoInBackground() {
            try {
                val response = KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
                    path = "orders/common/" + order.id + "/google_pay_data"
                )
                taskScope.runInUiThreadIfOpen {
                    // A response body that is not JSON is reported as a server error with no
                    // message, and Google Pay is not started.
                    val json = try {
                        JsonObject.parseOrThrow(response.bodyAsString)
                    } catch (e: UnableToParseException) {
                        onServerError(null)
                        return@runInUiThreadIfOpen
                    }
                    // useTestEnvironment is true only when environment is exactly TEST; a missing
                    // tokenization_type, gateway or merchant_id throws inside this UI-thread
                    // block.
                    this@payWithGooglePay.startGooglePay(
                        googlePayInvoice = GooglePayInvoice(
                            useTestEnvironment = json.getAsStringOrNull("environment") == "TEST",
                            tokenizationType = json.getAsStringOrNull("tokenization_type") ?: throw RuntimeException("key: tokenization_type"),
                            gateway = json.getAsStringOrNull("gateway") ?: throw RuntimeException("key: gateway"),
                            gatewayMerchantId = json.getAsStringOrNull("merchant_id") ?: throw RuntimeException("key: merchant_id"),
                            amountUah = order.amountUah.toString().toBigDecimal()
                        )
                    )
                }
            } catch (e: NotAuthorizedError) {
                taskScope.runInUiThreadIfOpen {
                    onNotAuthorized()
                }
            } catch (e: IoException) {
                taskScope.runInUiThreadIfOpen {
                    onNetworkFailure()
                }
            } catch (e: HttpException) {
                // For example, an error body of {"message":"x"} leads to onServerError("x"); an
                // unparseable body or one without that key gives null.
                taskScope.runInUiThreadIfOpen {
                    val json = try {
                        JsonObject.parseOrThrow(e.response.bodyAsString)
                    } catch (e: UnableToParseException) {
                        null
                    }
                    onServerError(json?.getAsStringOrNull("message"))
                }
            } catch (e: Exception) {
                // This catch-all comes after the specific cases, so any other failure still
                // reaches a callback.
                taskScope.runInUiThreadIfOpen {
                    onServerError(null)
                }
            } finally {
                // Runs on every outcome, so the scope is always told the task finished.
                doInUiThread(
                    object : Action {
                        override fun run() {
                            scope.notifyTaskFinished(task)
                        }
                    }
                )
            }
        }
    }

    try {
        // A thread that was already started surfaces as a RuntimeException.
        thread.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }

    task = object : Task {
        override fun cancel() {
            try {
                // Stopping a thread that no longer needs stopping is only recorded to Crashlytics,
                // and the scope is still closed afterwards.
                thread.stopNonBlockingOrThrowNotNeeded()
            } catch (e: NotNeededException) {
                Firebase.crashlytics.recordException(e)
            }
            taskScope.close()
        }
    }

    scope.notifyTaskStarted(task)
}
