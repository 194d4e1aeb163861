/*
 * Runs on the UI thread. It finishes its own task if the ref is set, then calls the network
 * failure callback, but only while the scope is still open.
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
) : Action {

    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            onNetworkFailure()
        }
    }

}
