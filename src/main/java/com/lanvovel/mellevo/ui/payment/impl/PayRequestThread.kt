/*
 * Runs the google_pay_data request for one order off the UI thread and turns the outcome into a
 * single action posted to the UI thread. The request goes through a
 * SendAuthorizedMellevoApiRequest fetched from Koin; a response is handed to GooglePayDataAction,
 * and each caught error type gets its own action. Each posted action gets a fresh task ref and is
 * registered as started in taskScope, but only while that scope is open. In every case a
 * FinishTaskAction then reports the thread's own task finished in thisTaskScope.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.ui.payment.PaymentActivity

import ic.base.throwables.IoException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.network.http.HttpException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread

import kotlin.jvm.internal.Ref

import org.koin.java.KoinJavaComponent

import ua.mellevo.common.network.error.NotAuthorizedError

internal class PayRequestThread(
    taskScope: CloseableTaskScope,
    private val payWithGooglePayActivity: PaymentActivity,
    private val order: PayableOrder,
    private val onServerError: (errorMessage: String?) -> Unit,
    private val onNetworkFailure: () -> Unit,
    private val task: Ref.ObjectRef<Task?>,
    private val thisTaskScope: TaskScope,
    private val payActivity: PaymentActivity,
) : Thread() {

    private val taskScope = taskScope

    override fun toDoInBackground() {
        val thisDoInUiThread: TaskScope = taskScope

        // Runs the action in the UI thread and registers the resulting task in the scope
        fun doInUiThreadTask(createAction: (task: Ref.ObjectRef<Task?>) -> Action) {
            val uiTask = Ref.ObjectRef<Task?>()
            uiTask.element = doInUiThread(createAction(uiTask))
            uiTask.element?.let(thisDoInUiThread::notifyTaskStarted)
        }

        // Inside these helpers, the bare names onServerError and onNetworkFailure passed to the
        // actions are the constructor callbacks, not these local functions.
        fun onServerError(t: HttpException, task: Ref.ObjectRef<Task?>) = ServerErrorAction(
            thisDoInUiThread, t, onServerError, task
        )
        fun onNotAuthorized(task: Ref.ObjectRef<Task?>) = NotAuthorizedAction(thisDoInUiThread, payActivity, task)
        fun onNetworkFailure(task: Ref.ObjectRef<Task?>) = NetworkFailureAction(thisDoInUiThread, onNetworkFailure, task)
        fun onUnknown(task: Ref.ObjectRef<Task?>) = UnknownErrorAction(
            thisDoInUiThread, onServerError, task
        )

        // Example: an order id of 42 gives orders/common/42/google_pay_data.
        val path = "orders/common/" + order.id + "/google_pay_data"

        try {
            val response = KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>()
                .sendAuthorizedMellevoApiRequest(
                    path = path
                )
            if (thisDoInUiThread.isOpen)
                doInUiThreadTask {
                    GooglePayDataAction(
                        response,
                        payWithGooglePayActivity,
                        order,
                        thisDoInUiThread,
                        onServerError,
                        it
                    )
                }
        } catch (t: NotAuthorizedError) {
            // Catch clauses are matched in order, so the catch-all Exception clause must stay
            // last.
            if (thisDoInUiThread.isOpen) doInUiThreadTask { onNotAuthorized(it) }
        } catch (t: IoException) {
            if (thisDoInUiThread.isOpen) doInUiThreadTask { onNetworkFailure(it) }
        } catch (t: HttpException) {
            if (thisDoInUiThread.isOpen) doInUiThreadTask { onServerError(t, it) }
        } catch (t: Exception) {
            if (thisDoInUiThread.isOpen) doInUiThreadTask { onUnknown(it) }
        } finally {
            // Posted without the isOpen check and without registering, so it runs even after the
            // scope closes; the task ref must be set by then, or FinishTaskAction throws on the UI
            // thread.
            doInUiThread(FinishTaskAction(thisTaskScope, task))
        }
    }

}
