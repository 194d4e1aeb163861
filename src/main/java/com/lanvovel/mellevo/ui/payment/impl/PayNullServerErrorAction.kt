/*
 * Finishes its own task if the ref was set. Then, only while the scope is still open, it reports a
 * server error with a null message, so the callback gets no server text.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class PayNullServerErrorAction(
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onServerError: (String?) -> Unit,
) : Action {

    override fun run() {
        taskRef.element?.let { task ->
            scope.notifyTaskFinished(task)
        }
        if (scope.isOpen) {
            onServerError(null)
        }
    }

}
