/*
 * Follows the same flow as DelayedSuccessRunnable but posts NotifyDelayedSuccessAction. After the
 * delay, unless cancelled, it finishes the delay task in postDelayedScope. If backgroundScope is
 * open, it then posts the success action tracked there.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread

import kotlin.jvm.internal.Ref

internal class RetryDelayedSuccessRunnable(
    private val backgroundScope: TaskScope,
    private val onSuccess: () -> Unit,
    private val postDelayedScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val isCanceled: Ref.BooleanRef,
) : Runnable {
    override fun run() {
        // A cancel that arrived before this run leaves both scopes untouched.
        if (isCanceled.element) return
        task.element?.let(postDelayedScope::notifyTaskFinished)
        if (backgroundScope.isOpen) {
            val uiTask = Ref.ObjectRef<Task?>()
            uiTask.element = doInUiThread(
                NotifyDelayedSuccessAction(
                    scope = backgroundScope,
                    onSuccess = onSuccess,
                    task = uiTask
                )
            )
            // Registered after doInUiThread returns, and only if it returned a task.
            uiTask.element?.let(backgroundScope::notifyTaskStarted)
        }
    }
}
