/*
 * Runs on the UI thread for a retried payment step. It finishes its own task if the ref is set,
 * then calls onSuccess, but only while the scope is open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class PayRetrySuccessAction(
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onSuccess: () -> Unit,
) : Action {

    override fun run() {
        taskRef.element?.let { scopedTask ->
            scope.notifyTaskFinished(scopedTask)
        }
        if (scope.isOpen) {
            onSuccess()
        }
    }

}
