/*
 * Runs the payment step on a background thread without sending any request: it posts
 * PaySuccessRunnable to the global handler with a 2000 ms delay and registers a cancelable
 * PayWaitTask in taskScope. Each catch clause maps an error type to a UI-thread action. The action
 * reports its own task finished in taskScope and then, only if that scope is still open, logs out
 * or calls a callback. The outer task held in task is reported finished in thisTaskScope, by
 * PayFinishAction on a normal exit or by PayAbortAction when a throwable escapes.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.android.util.handler.getGlobalHandler
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import kotlin.jvm.internal.Ref
import ua.mellevo.common.network.error.NotAuthorizedError

class PayBackgroundThread(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val onSuccess: () -> Unit,
    private val onNetworkFailure: () -> Unit,
    private val onServerError: (String?) -> Unit,
    private val activity: PaymentActivity,
) : Thread() {

    /**
     * taskScope holds the short inner tasks and thisTaskScope holds the outer task. The outer
     * finish is posted right after scheduling, so the outer task ends before the delayed success
     * callback fires.
     */
    override fun toDoInBackground() {
        with(taskScope) {
            try {
                try {
                    // Reports success after a fixed delay unless the wait task is canceled
                    val waitTask = Ref.ObjectRef<Task?>()
                    // Shared flag: PayWaitTask.cancel sets it, and PaySuccessRunnable returns
                    // without doing anything when it is true.
                    val isCanceled = Ref.BooleanRef()
                    val successRunnable = PaySuccessRunnable(
                        isCanceled = isCanceled,
                        task = waitTask,
                        scope = this,
                        onSuccess = onSuccess,
                    )
                    // The runnable reads waitTask only when it runs, so filling the ref on the
                    // next line, well before the 2000 ms delay ends, is enough.
                    getGlobalHandler().postDelayed(successRunnable, 2000L)
                    waitTask.element = PayWaitTask(
                        isCanceled = isCanceled,
                        runnable = successRunnable,
                    )
                    // Registering the wait task in the scope ties it to cancel, which removes the
                    // pending callback and sets the flag.
                    waitTask.element?.let { notifyTaskStarted(it) }

                } catch (e: NotAuthorizedError) {
                    // The isOpen check skips all UI work once the scope is closed; the same guard
                    // repeats in each handler below.
                    if (isOpen) {
                        val uiTask = Ref.ObjectRef<Task?>()
                        // The returned task goes into a ref the action also holds, so the action
                        // can report itself finished. If the action runs before this assignment,
                        // its null check skips that report.
                        uiTask.element = doInUiThread(
                            PayLogoutAction(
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
                        uiTask.element = doInUiThread(
                            PayNetworkFailureAction(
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
                        uiTask.element = doInUiThread(
                            PayServerErrorAction(
                                task = uiTask,
                                scope = this,
                                onServerError = onServerError,
                                e = e,
                            )
                        )
                        uiTask.element?.let { notifyTaskStarted(it) }
                    }
                } catch (e: Exception) {
                    if (isOpen) {
                        val uiTask = Ref.ObjectRef<Task?>()
                        uiTask.element = doInUiThread(
                            PayUnknownErrorAction(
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
                    PayAbortAction(
                        task = task,
                        scope = thisTaskScope,
                    )
                )
                throw e
            }
            // Also reached when an inner catch handled the error, since those handlers do not
            // rethrow.
            doInUiThread(
                PayFinishAction(
                    task = task,
                    scope = thisTaskScope,
                )
            )
        }
    }

}
