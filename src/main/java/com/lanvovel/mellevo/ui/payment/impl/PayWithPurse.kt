/*
 * Runs a purse payment for an order on a background thread and reports the outcome on the UI
 * thread through one of four callbacks. The thread sends no request: it schedules a success
 * callback two seconds later on globalHandler, and its catch branches map NotAuthorizedError,
 * IoException, MessageException and any other Exception to the matching callback. Each pending
 * delayed or UI-thread step is registered as a Task in a private CloseableTaskScope, and each
 * callback fires only while that scope is open. The outer task, registered with the activity's
 * scope, stops the thread and closes that inner scope when canceled.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.util.handler.globalHandler
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.network.error.NotAuthorizedError

fun PaymentActivity.payWithPurse(
    orderId: Long,
    purse: PaymentMethod.Purse,
    pin: String?,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (String?) -> Unit,
    onSuccess: () -> Unit,
) {
    // The activity itself is the scope that tracks the whole operation: notifyTaskStarted at the
    // end of this function and notifyTaskFinished in the thread's finally block bracket it.
    val scope: TaskScope = this
    lateinit var task: Task
    // Closing this inner scope in the outer task's cancel makes every later isOpen check false, so
    // no callback runs after cancellation.
    val closeableScope = CloseableTaskScope()
    val backgroundTask = object : Thread() {
        override fun toDoInBackground() {
            try {
                try {
                    // No payment request is made here: success is reported after a 2 second delay
                    var isCanceled = false
                    // Nullable because it is assigned only after postDelayed, yet the runnable
                    // must already be able to refer to it.
                    var delayedTask: Task? = null
                    val runnable = Runnable {
                        if (!isCanceled) {
                            // The delayed step unregisters itself before deciding whether to
                            // continue.
                            delayedTask?.let(closeableScope::notifyTaskFinished)
                            if (closeableScope.isOpen) {
                                var uiTask: Task? = null
                                // The Action captures uiTask so it can unregister its own
                                // UI-thread step when it runs.
                                uiTask = doInUiThread(object : Action {
                                    override fun run() {
                                        uiTask?.let(closeableScope::notifyTaskFinished)
                                        if (closeableScope.isOpen) {
                                            onSuccess()
                                        }
                                    }
                                })
                                uiTask?.let(closeableScope::notifyTaskStarted)
                            }
                        }
                    }
                    // Fires once, 2000 ms after posting.
                    globalHandler.postDelayed(runnable, 2000L)
                    delayedTask = object : Task {
                        override fun cancel() {
                            // Setting the flag covers a runnable that can no longer be removed;
                            // removeCallbacks drops one that is still pending.
                            isCanceled = true
                            globalHandler.removeCallbacks(runnable)
                        }
                    }
                    delayedTask?.let(closeableScope::notifyTaskStarted)

                } catch (notAuthorized: NotAuthorizedError) {
                    if (closeableScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(closeableScope::notifyTaskFinished)
                                if (closeableScope.isOpen) {
                                    onNotAuthorized()
                                }
                            }
                        })
                        uiTask?.let(closeableScope::notifyTaskStarted)
                    }
                } catch (networkFailure: IoException) {
                    if (closeableScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(closeableScope::notifyTaskFinished)
                                if (closeableScope.isOpen) {
                                    onNetworkFailure()
                                }
                            }
                        })
                        uiTask?.let(closeableScope::notifyTaskStarted)
                    }
                } catch (serverError: MessageException) {
                    if (closeableScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(closeableScope::notifyTaskFinished)
                                if (closeableScope.isOpen) {
                                    // Only this branch passes the exception's message on; the
                                    // generic branch below reports null.
                                    onServerError(serverError.message)
                                }
                            }
                        })
                        uiTask?.let(closeableScope::notifyTaskStarted)
                    }
                } catch (serverError: Exception) {
                    if (closeableScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(closeableScope::notifyTaskFinished)
                                if (closeableScope.isOpen) {
                                    onServerError(null)
                                }
                            }
                        })
                        uiTask?.let(closeableScope::notifyTaskStarted)
                    }
                }
            } finally {
                // Runs on every exit from the try block, so the outer task is always reported
                // finished on the UI thread.
                doInUiThread(object : Action {
                    override fun run() {
                        scope.notifyTaskFinished(task)
                    }
                })
            }
        }
    }.also { thread ->
        try {
            // NotNeededException is turned into a RuntimeException, so calling this while the
            // thread is already running fails loudly.
            thread.startBlockingOrThrowNotNeeded()
        } catch (notNeeded: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
    }
    // Assigned only after the thread has been started.
    task = object : Task {
        override fun cancel() {
            try {
                backgroundTask.stopNonBlockingOrThrowNotNeeded()
            } catch (notNeeded: NotNeededException) {
                // A thread that needs no stopping is recorded to Crashlytics rather than rethrown,
                // so the inner scope still gets closed.
                Firebase.crashlytics.recordException(notNeeded)
            }
            closeableScope.close()
        }
    }
    // Registration happens last, once both the thread and the outer task exist.
    scope.notifyTaskStarted(task)
}
