package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

/**
 * Used by PayRequestThread for unexpected exceptions; finishes its task, then reports a server
 * error with no message while the scope is open.
 */
internal class UnknownErrorAction(
    private val scope: TaskScope,
    private val onServerError: (errorMessage: String?) -> Unit,
    private val task: Ref.ObjectRef<Task?>,
) : Action {
    override fun run() {
        task.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) onServerError(null)
    }
}
