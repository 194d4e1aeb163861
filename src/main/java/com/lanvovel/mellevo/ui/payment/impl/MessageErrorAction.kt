/*
 * Passes the message of a MessageException to the server-error callback on the UI thread; a
 * message-less exception passes null.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

internal class MessageErrorAction(
    private val scope: TaskScope,
    private val e: MessageException,
    private val onServerError: (errorMessage: String?) -> Unit,
    private val task: Ref.ObjectRef<Task?>,
) : Action {
    override fun run() {
        // Finishing comes first, so the scope is updated even when it is closed.
        task.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) onServerError(e.message)
    }
}
