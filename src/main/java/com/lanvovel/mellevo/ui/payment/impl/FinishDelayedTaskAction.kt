/*
 * Tells a scope that a task finished; the task ref must be filled before run, or it throws
 * UninitializedPropertyAccessException.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

internal class FinishDelayedTaskAction(
    private val scope: TaskScope,
    private val taskRef: Ref.ObjectRef<Task?>
) : Action {
    override fun run() {
        scope.notifyTaskFinished(
            taskRef.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        )
    }
}
