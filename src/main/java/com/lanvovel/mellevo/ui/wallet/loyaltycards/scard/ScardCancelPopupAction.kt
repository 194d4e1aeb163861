/*
 * UI-thread action that reports its own task finished in the scope, then cancels the waiting
 * popup, but only while that scope is still open.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable
import kotlin.jvm.internal.Ref

internal class ScardCancelPopupAction(
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val waitingPopup: Cancelable
): Action {
    override fun run() {
        taskRef.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) {
            waitingPopup.cancel()
        }
    }
}
