/*
 * Checks out an order on a background thread with one authorized POST, using an API request object
 * taken from Koin. The outcome is mapped to a UI-thread action: success, logout on
 * NotAuthorizedError, network failure on IoException, a server error with the message on
 * MessageException, or a server error with a null message for any other Exception. Each action is
 * registered in taskScope through a ref it shares, so it can report itself finished. The outer
 * task in task is then reported finished in thisTaskScope, by PayOrderFinishAction normally or by
 * PayOrderAbortAction, followed by a rethrow, when a throwable escapes.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.code.json.JsonObject
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.network.error.NotAuthorizedError

class PayOrderCheckoutThread(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val orderId: Long,
    private val onSuccess: () -> Unit,
    private val onNetworkFailure: () -> Unit,
    private val onServerError: (String?) -> Unit,
    private val activity: PaymentActivity,
) : Thread() {

    /**
     * Unlike the plain payment thread, the outer task here finishes only after the request has
     * returned or failed.
     */
    override fun toDoInBackground() {
        with(taskScope) {
            try {
                try {
                    // Resolved from Koin on every run, on this background thread.
                    val sendAuthorizedMellevoApiRequest = KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>()
                    // Blocking request that sends orderId with only_bonus set to true. The result
                    // is not read, so only normal return versus the thrown exception type decides
                    // the outcome.
                    sendAuthorizedMellevoApiRequest.sendAuthorizedMellevoApiRequest(
                        method = "POST",
                        path = "ps/payments/checkout",
                        bodyJson = JsonObject(
                            "order" to orderId,
                            "only_bonus" to true,
                        ),
                    )
                    // A result that arrives after the scope has closed is dropped without touching
                    // the UI.
                    if (isOpen) {
                        val uiTask = Ref.ObjectRef<Task?>()
                        uiTask.element = doInUiThread(
                            PayOrderSuccessAction(
                                task = uiTask,
                                scope = this,
                                onSuccess = onSuccess,
                            )
                        )
                        // The null check covers a success action that already ran and left the ref
                        // empty at the time it ran.
                        uiTask.element?.let { notifyTaskStarted(it) }
                    }
                } catch (e: NotAuthorizedError) {
                    if (isOpen) {
                        val uiTask = Ref.ObjectRef<Task?>()
                        // An unauthorized response logs the user out instead of showing an error
                        // message.
                        uiTask.element = doInUiThread(
                            PayOrderLogoutAction(
                                task = uiTask,
                                scope = this,
                                activity = activity,
                            )
                        )
                        uiTask.element?.let { notifyTaskStarted(it) }
                    }
                } catch (e: IoException) {
                    if (isOpen) {
                        val uiTask = Ref.ObjectRef<Task?>()
                        // I/O failures get the separate network-failure callback rather than
                        // onServerError.
                        uiTask.element = doInUiThread(
                            PayOrderNetworkFailureAction(
                                task = uiTask,
                                scope = this,
                                onNetworkFailure = onNetworkFailure,
                            )
                        )
                        uiTask.element?.let { notifyTaskStarted(it) }
                    }
                } catch (e: MessageException) {
                    if (isOpen) {
                        val uiTask = Ref.ObjectRef<Task?>()
                        // The exception is handed to the action, which passes its message to
                        // onServerError.
                        uiTask.element = doInUiThread(
                            PayOrderServerErrorAction(
                                task = uiTask,
                                scope = this,
                                onServerError = onServerError,
                                e = e,
                            )
                        )
                        uiTask.element?.let { notifyTaskStarted(it) }
                    }
                } catch (e: Exception) {
                    // Kotlin takes the first matching catch, so this broad clause must stay last.
                    // It reports a server error with a null message.
                    if (isOpen) {
                        val uiTask = Ref.ObjectRef<Task?>()
                        uiTask.element = doInUiThread(
                            PayOrderUnknownErrorAction(
                                task = uiTask,
                                scope = this,
                                onServerError = onServerError,
                            )
                        )
                        uiTask.element?.let { notifyTaskStarted(it) }
                    }
                }
            } catch (e: Throwable) {
                // The outer task is finished even when the background work fails
                doInUiThread(
                    PayOrderAbortAction(
                        task = task,
                        scope = thisTaskScope,
                    )
                )
                throw e
            }
            // Also reached after any inner catch, since those handlers post an action and do not
            // rethrow.
            doInUiThread(
                PayOrderFinishAction(
                    task = task,
                    scope = thisTaskScope,
                )
            )
        }
    }

}
