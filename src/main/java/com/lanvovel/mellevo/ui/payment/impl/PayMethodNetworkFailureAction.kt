/*
 * Finishes the referenced task and then calls onNetworkFailure, but only while the scope is still
 * open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayMethodNetworkFailureAction(
    private val task: Ref.ObjectRef<Task>,
    private val scope: TaskScope,
    private val onNetworkFailure: () -> Unit,
) : Action {
    override fun run() {
        // The task is finished even when the callback is then suppressed, and an unset Ref is
        // skipped.
        task.element?.let(scope::notifyTaskFinished)

        if (scope.isOpen) {
            onNetworkFailure()
        }
    }
}
