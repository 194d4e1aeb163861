/*
 * Finishes its task in the scope, then calls the network-failure callback only while the scope is
 * open; PayRequestThread posts it for IoException.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

internal class NetworkFailureAction(
    private val scope: TaskScope,
    private val onNetworkFailure: () -> Unit,
    private val task: Ref.ObjectRef<Task?>,
) : Action {
    override fun run() {
        task.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) onNetworkFailure()
    }
}
