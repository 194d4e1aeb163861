/*
 * Finishes the referenced task and then, while the scope is still open, passes the exception's
 * message to onServerError.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayMethodMessageErrorAction(
    private val task: Ref.ObjectRef<Task>,
    private val scope: TaskScope,
    private val onServerError: (message: String?) -> Unit,
    private val e: MessageException,
) : Action {
    override fun run() {
        // An empty Ref is skipped without throwing.
        task.element?.let(scope::notifyTaskFinished)

        if (scope.isOpen) {
            // The message comes from the exception and may itself be null.
            onServerError(e.message)
        }
    }
}
