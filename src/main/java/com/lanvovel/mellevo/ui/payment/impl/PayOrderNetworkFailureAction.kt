/*
 * UI-thread handler for IoException during order checkout. It reports its own task finished, then
 * calls onNetworkFailure only if the scope is open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayOrderNetworkFailureAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onNetworkFailure: () -> Unit,
) : Action {

    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            onNetworkFailure()
        }
    }

}
