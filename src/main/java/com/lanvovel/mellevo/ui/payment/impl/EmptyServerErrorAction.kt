/*
 * Reports a server error with no message on the UI thread, after telling the scope that its task
 * is done.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

internal class EmptyServerErrorAction(
    private val scope: TaskScope,
    private val onServerError: (errorMessage: String?) -> Unit,
    private val task: Ref.ObjectRef<Task?>,
) : Action {
    override fun run() {
        task.element?.let(scope::notifyTaskFinished)
        // A closed scope still gets the finish notice but no callback.
        if (scope.isOpen) onServerError(null)
    }
}
