/*
 * Finishes the referenced task and then, while the scope is open, reports a server error by
 * passing null as the message.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayMethodNullServerErrorAction(
    private val task: Ref.ObjectRef<Task>,
    private val scope: TaskScope,
    private val onServerError: (message: String?) -> Unit,
) : Action {
    override fun run() {
        // An unset Ref is skipped without throwing, and the task is finished before the open
        // check.
        task.element?.let(scope::notifyTaskFinished)

        if (scope.isOpen) {
            onServerError(null)
        }
    }
}
