/*
 * Runs after a retry delay and does nothing once canceled. Otherwise it marks its own delayed task
 * finished in the post-delay scope. Then, if the background scope is still open, it schedules a
 * retry success action on the UI thread and registers it as started there.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import kotlin.jvm.internal.Ref

internal class PayRetryDelayedRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val taskRef: Ref.ObjectRef<Task?>,
    private val postDelayedScope: TaskScope,
    private val doInBackgroundScope: TaskScope,
    private val onSuccess: () -> Unit,
) : Runnable {

    override fun run() {

        // Once canceled, the delayed task is never reported finished here either.
        if (!isCanceled.element) {

            taskRef.element?.let { scopedTask ->
                postDelayedScope.notifyTaskFinished(scopedTask)
            }

            val scope = doInBackgroundScope
            if (scope.isOpen) {
                // The action gets this ref before it is filled. If it runs first, it reads null
                // and skips its own finish report.
                val task = Ref.ObjectRef<Task?>()
                task.element = doInUiThread(PayRetrySuccessAction(
                    taskRef = task,
                    scope = scope,
                    onSuccess = onSuccess,
                ))
                // A null task from doInUiThread returns early without registering anything.
                scope.notifyTaskStarted(task.element ?: return)
            }

        }
    }

}
