/*
 * A background thread that requests the order's Google Pay data and passes the outcome to one
 * UI-thread action. On success that is the invoice action; on failure it is the logout, network
 * failure, server message or generic server error action, chosen by the exception type. Each
 * action is started only while taskScope is open, and is registered there as a started task. The
 * thread's own task, held in taskRef, is reported finished in thisTaskScope on both the normal and
 * the throwing path.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.base.throwables.IoException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.network.http.HttpException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.network.error.NotAuthorizedError

internal class PayPaymentThread(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val taskRef: Ref.ObjectRef<Task?>,
    private val order: PayableOrder,
    private val onServerError: (String?) -> Unit,
    private val activity: PaymentActivity,
    private val onNetworkFailure: () -> Unit,
    private val payActivity: PaymentActivity,
) : Thread() {

    override fun toDoInBackground() {

        val scope = taskScope

        // The outer try only sees what escapes the inner one. That means throwables that are not
        // Exceptions, or anything thrown inside a catch handler below.
        try {
            try {
                // Resolves the request sender from Koin on each run, then calls the order's
                // google_pay_data path. Failures come back as the exceptions caught below.
                val response = KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
                    path = "orders/common/${order.id}/google_pay_data",
                )
                // Checked after the blocking request returns, because the scope may have closed
                // while the request was waiting.
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(PayGooglePayAction(
                        task,
                        scope,
                        response,
                        onServerError,
                        activity,
                        order,
                    ))
                    // The ref is filled only after doInUiThread returns. A non-null task is
                    // registered; a null one is skipped.
                    task.element?.let { scope.notifyTaskStarted(it) }
                }
            } catch (e: NotAuthorizedError) {
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(PayLogoutAction(
                        task,
                        scope,
                        payActivity,
                    ))
                    task.element?.let { scope.notifyTaskStarted(it) }
                }
            } catch (e: IoException) {
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(PayNetworkFailureAction(
                        task,
                        scope,
                        onNetworkFailure,
                    ))
                    task.element?.let { scope.notifyTaskStarted(it) }
                }
            } catch (e: HttpException) {
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(PayServerErrorMessageAction(
                        task,
                        scope,
                        onServerError,
                        e,
                    ))
                    task.element?.let { scope.notifyTaskStarted(it) }
                }
            } catch (e: Exception) {
                if (scope.isOpen) {
                    val task = Ref.ObjectRef<Task?>()
                    task.element = doInUiThread(PayNullServerErrorAction(
                        task,
                        scope,
                        onServerError,
                    ))
                    task.element?.let { scope.notifyTaskStarted(it) }
                }
            }
        } catch (t: Throwable) {
            doInUiThread(PayFinishTaskOnErrorAction(
                thisTaskScope,
                taskRef,
            ))
            throw t
        }
        // Reached only when nothing escaped the inner try.
        doInUiThread(PayFinishTaskAction(
            thisTaskScope,
            taskRef,
        ))
    }

}
