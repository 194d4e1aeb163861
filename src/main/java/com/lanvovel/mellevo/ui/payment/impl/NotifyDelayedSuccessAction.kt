/*
 * Posted by RetryDelayedSuccessRunnable; finishes its own task in the scope, then calls onSuccess
 * only if the scope is still open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

internal class NotifyDelayedSuccessAction(
    private val scope: TaskScope,
    private val onSuccess: () -> Unit,
    private val task: Ref.ObjectRef<Task?>,
) : Action {
    override fun run() {
        task.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) onSuccess()
    }
}
