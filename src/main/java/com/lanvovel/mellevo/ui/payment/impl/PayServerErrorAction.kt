/*
 * UI-thread handler for MessageException in the payment thread. It reports its own task finished,
 * then passes the exception's message, possibly null, to onServerError while the scope is open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.base.throwables.MessageException
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayServerErrorAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onServerError: (String?) -> Unit,
    private val e: MessageException,
) : Action {

    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            onServerError(e.message)
        }
    }

}
