/*
 * Moves the success path from the delay to the UI thread, and moves task bookkeeping from the
 * delay scope to the background scope.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread

import kotlin.jvm.internal.Ref

/**
 * Runs after a delay: finishes the delay task in postDelayedScope, then posts NotifySuccessAction
 * tracked in backgroundScope.
 */
internal class DelayedSuccessRunnable(
    private val backgroundScope: TaskScope,
    private val onSuccess: () -> Unit,
    private val postDelayedScope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
    private val isCanceled: Ref.BooleanRef,
) : Runnable {
    override fun run() {
        // A cancel that arrived before this run stops everything here, so neither scope is
        // touched.
        if (isCanceled.element) return
        // The delay task is finished even when backgroundScope is closed, so postDelayedScope is
        // told whether or not success is posted.
        task.element?.let(postDelayedScope::notifyTaskFinished)
        if (backgroundScope.isOpen) {
            // The ref starts empty and goes to the action so it can finish its own task once
            // doInUiThread has stored it.
            val uiTask = Ref.ObjectRef<Task?>()
            uiTask.element = doInUiThread(
                NotifySuccessAction(
                    scope = backgroundScope,
                    onSuccess = onSuccess,
                    task = uiTask
                )
            )
            uiTask.element?.let(backgroundScope::notifyTaskStarted)
        }
    }
}
