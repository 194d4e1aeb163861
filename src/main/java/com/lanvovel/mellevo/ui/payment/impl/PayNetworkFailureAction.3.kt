/*
 * UI action that marks its task finished and, if the scope is still open, reports a network
 * failure.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class PayNetworkFailureAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onNetworkFailure: () -> Unit,
): Action {
    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (!scope.isOpen) return
        onNetworkFailure()
    }
}
