/*
 * Runs on a background thread, but does no payment work there: it schedules a delayed success run
 * on the global handler and registers that run's handle with the inner task scope. Each catch
 * branch posts a UI action for one kind of error and registers its handle too, but only while that
 * scope is open. Two scopes are involved. taskScope collects the delayed run and the UI actions,
 * while thisTaskScope is told when the enclosing task held in task finishes. On a throw, the
 * enclosing task is reported finished through PayFinishedOnErrorAction; otherwise an inline UI
 * action does it.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.android.util.handler.globalHandler
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import kotlin.jvm.internal.Ref
import ua.mellevo.common.network.error.NotAuthorizedError

internal class PayBackgroundThread(
    private val taskScope: CloseableTaskScope,
    private val thisTaskScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val onSuccess: () -> Unit,
    private val onNetworkFailure: () -> Unit,
    private val onServerError: (String?) -> Unit,
    private val activity: PaymentActivity,
) : Thread() {

    override fun toDoInBackground() {

        // Local copy widened to TaskScope; the same object is passed twice to PayDelayedRun below.
        val taskScope: TaskScope = taskScope

        try {
            try {

                // The handle exists only after postDelayed returns, so the delayed run reaches its
                // own handle through this Ref instead of getting it directly.
                val delayedRunHandle: Ref.ObjectRef<Task?> = Ref.ObjectRef()

                // The delayed run and its handle both get this one BooleanRef, so they share a
                // single started flag.
                val delayedRunAlreadyStarted = Ref.BooleanRef()

                val delayedRun = PayDelayedRun(
                    delayedRunAlreadyStarted,
                    delayedRunHandle,
                    taskScope,
                    taskScope,
                    onSuccess
                )

                // Success is reported on the UI thread after two seconds
                val handler = globalHandler
                val delay = 2000L
                handler.postDelayed(delayedRun, delay)
                delayedRunHandle.element = PayTaskHandle(
                    delayedRunAlreadyStarted,
                    delayedRun
                )
                // Registers the pending delayed run with the inner scope as a started task.
                delayedRunHandle.element?.let { taskScope.notifyTaskStarted(it) }
            } catch (e: NotAuthorizedError) {
                if (taskScope.isOpen) {
                    // The action gets this Ref and reads its own handle from it, because
                    // doInUiThread returns the handle only after the action is built; every branch
                    // below uses the same pattern.
                    val notAuthorizedUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()

                    notAuthorizedUiAction.element = doInUiThread(
                        PayNotAuthorizedUiAction(
                            notAuthorizedUiAction,
                            taskScope,
                            activity
                        )
                    )
                    notAuthorizedUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                }
            } catch (e: IoException) {
                if (taskScope.isOpen) {
                    val ioExceptionUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()

                    ioExceptionUiAction.element = doInUiThread(
                        PayNetworkFailureUiAction(
                            ioExceptionUiAction,
                            taskScope,
                            onNetworkFailure
                        )
                    )
                    ioExceptionUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                }
            } catch (e: MessageException) {
                if (taskScope.isOpen) {
                    val messageExceptionUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()

                    // Unlike the other branches, the caught exception itself goes to the action
                    // together with onServerError.
                    messageExceptionUiAction.element = doInUiThread(
                        PayServerErrorUiAction(
                            messageExceptionUiAction,
                            taskScope,
                            onServerError,
                            e
                        )
                    )
                    messageExceptionUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                }
            } catch (e: Exception) {
                // Any other Exception lands here; the specific types above are matched first,
                // because the first matching catch wins.
                if (taskScope.isOpen) {
                    val unknownErrorUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()
                    unknownErrorUiAction.element = doInUiThread(
                        PayUnknownErrorUiAction(
                            unknownErrorUiAction,
                            taskScope,
                            onServerError
                        )
                    )
                    unknownErrorUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                }
            }
        } catch (t: Throwable) {
            // Posts an action that gets thisTaskScope and task, then rethrows t so the failure
            // still leaves the thread.
            doInUiThread(
                PayFinishedOnErrorAction(
                    thisTaskScope,
                    task
                )
            )
            throw t
        }
        doInUiThread(object : Action {
            override fun run() {
                // If task has not been set yet when this runs, the Elvis branch throws rather than
                // reporting a null task.
                thisTaskScope.notifyTaskFinished(
                    task.element
                        ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
                )
            }
        })
    }

}
