/*
 * Runs as an Action that reports the task held in the shared reference as finished to the scope,
 * if one is set, and then cancels the waiting popup only while that scope is still open.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable
import kotlin.jvm.internal.Ref

internal class FinishScardTaskAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val waitingPopup: Cancelable,
) : Action {
    override fun run() {
        task.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) {
            waitingPopup.cancel()
        }
    }
}
