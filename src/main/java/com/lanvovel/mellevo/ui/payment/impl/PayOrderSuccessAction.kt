/*
 * UI-thread handler for a successful checkout request. It reports its own task finished, then
 * calls onSuccess only if the scope is still open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayOrderSuccessAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onSuccess: () -> Unit,
) : Action {

    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            onSuccess()
        }
    }

}
