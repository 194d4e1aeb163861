/*
 * Pays an order using only bonuses: a background thread sends an authorized POST checkout request
 * and passes the outcome to one of the callbacks on the UI thread. The activity serves as the
 * outer task scope and gets one Task for the whole operation, while a separate CloseableTaskScope
 * tracks the posted UI actions. Cancelling that Task stops the thread and closes the inner scope.
 * Pending UI actions then skip their callbacks, because each one checks isOpen first. The thread
 * reports the outer Task finished on the UI thread whether the request succeeds, fails or throws.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.code.json.JsonObject
import kotlin.jvm.internal.Ref
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.network.error.NotAuthorizedError

fun PaymentActivity.payWithBonuses(
    orderId: Long,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (String?) -> Unit,
    onSuccess: () -> Unit,
) {
    // The receiver activity acts as the outer scope, which sees the whole operation start and
    // finish.
    val thisTaskScope: TaskScope = this

    // Assigned only at the end of this function, after the thread has started; the thread reads it
    // later from its UI actions.
    val task: Ref.ObjectRef<Task?> = Ref.ObjectRef()

    // Inner scope for the UI actions; closing it on cancel suppresses every callback that has not
    // run yet.
    val taskScope = CloseableTaskScope()

    val backgroundThread: Thread = object : Thread() {
        override fun toDoInBackground() {
            try {
                try {
                    // For orderId 42 the body carries order = 42 and only_bonus = true; the
                    // request sender is fetched from Koin on each call.
                    KoinJavaComponent.getKoin()
                        .get<SendAuthorizedMellevoApiRequest>()
                        .sendAuthorizedMellevoApiRequest(
                            "POST",
                            "ps/payments/checkout",
                            bodyJson = JsonObject(
                                "order" to orderId,
                                "only_bonus" to true
                            )
                        )
                    // Skips posting when the operation is already cancelled, so no UI action is
                    // created after close.
                    if (taskScope.isOpen) {
                        val successUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()
                        successUiAction.element = doInUiThread(object : Action {
                            override fun run() {
                                // Marks this action finished before calling back; if it runs
                                // before the Ref is assigned, element is null and the notify is
                                // skipped.
                                successUiAction.element?.let { taskScope.notifyTaskFinished(it) }
                                if (taskScope.isOpen) {
                                    onSuccess()
                                }
                            }
                        })
                        // Registers the posted action as started; every branch below repeats this
                        // post-then-register order.
                        successUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                    }
                } catch (e: NotAuthorizedError) {
                    if (taskScope.isOpen) {
                        val notAuthorizedUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()
                        notAuthorizedUiAction.element = doInUiThread(object : Action {
                            override fun run() {
                                notAuthorizedUiAction.element?.let { taskScope.notifyTaskFinished(it) }
                                if (taskScope.isOpen) {
                                    onNotAuthorized()
                                }
                            }
                        })
                        notAuthorizedUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                    }
                } catch (e: IoException) {
                    if (taskScope.isOpen) {
                        val ioExceptionUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()
                        ioExceptionUiAction.element = doInUiThread(object : Action {
                            override fun run() {
                                ioExceptionUiAction.element?.let { taskScope.notifyTaskFinished(it) }
                                if (taskScope.isOpen) {
                                    onNetworkFailure()
                                }
                            }
                        })
                        ioExceptionUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                    }
                } catch (e: MessageException) {
                    if (taskScope.isOpen) {
                        val messageExceptionUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()
                        messageExceptionUiAction.element = doInUiThread(object : Action {
                            override fun run() {
                                messageExceptionUiAction.element?.let { taskScope.notifyTaskFinished(it) }
                                if (taskScope.isOpen) {
                                    // Passes the server's message; the generic branch below passes
                                    // null instead.
                                    onServerError(e.message)
                                }
                            }
                        })
                        messageExceptionUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                    }
                } catch (e: Exception) {
                    // Any other Exception falls here; the specific catches above are tried first.
                    if (taskScope.isOpen) {
                        val unknownErrorUiAction: Ref.ObjectRef<Task?> = Ref.ObjectRef()
                        unknownErrorUiAction.element = doInUiThread(object : Action {
                            override fun run() {
                                unknownErrorUiAction.element?.let { taskScope.notifyTaskFinished(it) }
                                if (taskScope.isOpen) {
                                    onServerError(null)
                                }
                            }
                        })
                        unknownErrorUiAction.element?.let { taskScope.notifyTaskStarted(it) }
                    }
                }
            } catch (t: Throwable) {
                // Even on an unexpected Throwable, the outer scope is told the task ended before t
                // is rethrown.
                doInUiThread(object : Action {
                    override fun run() {
                        thisTaskScope.notifyTaskFinished(
                            task.element
                                ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
                        )
                    }
                })
                throw t
            }
            doInUiThread(object : Action {
                override fun run() {
                    // Throws if task has not been assigned yet when this runs on the UI thread.
                    thisTaskScope.notifyTaskFinished(
                        task.element
                            ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
                    )
                }
            })
        }
    }
    try {
        // A NotNeededException here means the thread is already running, and it is turned into a
        // RuntimeException.
        backgroundThread.startBlockingOrThrowNotNeeded()
    } catch (exception: NotNeededException) {
        throw RuntimeException("Service is already started")
    }
    val backgroundTask: Task = object : Task {
        override fun cancel() {
            try {
                // A failure to stop because the thread is not running is only recorded in
                // Crashlytics; the scope is closed either way.
                backgroundThread.stopNonBlockingOrThrowNotNeeded()
            } catch (notNeeded: NotNeededException) {
                Firebase.crashlytics.recordException(notNeeded)
            }
            taskScope.close()
        }
    }
    // Start is reported only once the thread is running, so a start failure above leaves the
    // activity scope untouched.
    thisTaskScope.notifyTaskStarted(backgroundTask)
    // The thread's final UI notification reads this value, so it has to be assigned before those
    // actions run.
    task.element = backgroundTask
}
