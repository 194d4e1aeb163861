/*
 * UI-thread handler for any other Exception during checkout. It reports its own task finished,
 * then calls onServerError with null while the scope is open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayOrderUnknownErrorAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onServerError: (String?) -> Unit,
) : Action {

    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            onServerError(null)
        }
    }

}
