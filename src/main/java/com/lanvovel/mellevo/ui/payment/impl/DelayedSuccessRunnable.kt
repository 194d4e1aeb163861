package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread

import kotlin.jvm.internal.Ref

/**
 * Runs after a delay: finishes the delay task in thisPostDelayed, then posts NotifySuccessAction
 * tracked in thisDoInBackground.
 */
internal class DelayedSuccessRunnable(
    private val thisDoInBackground: TaskScope,
    private val onSuccess: () -> Unit,
    private val thisPostDelayed: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val isCanceled: Ref.BooleanRef,
) : Runnable {
    override fun run() {
        // A cancelled run does nothing, not even finishing the task.
        if (isCanceled.element) return
        task.element?.let(thisPostDelayed::notifyTaskFinished)
        if (thisDoInBackground.isOpen) {
            val uiTask = Ref.ObjectRef<Task?>()
            uiTask.element = doInUiThread(
                NotifySuccessAction(
                    thisDoInUiThread = thisDoInBackground,
                    onSuccess = onSuccess,
                    task = uiTask
                )
            )
            uiTask.element?.let(thisDoInBackground::notifyTaskStarted)
        }
    }
}
