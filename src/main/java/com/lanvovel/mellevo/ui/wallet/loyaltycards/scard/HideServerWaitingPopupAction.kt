/*
 * An Action that notifies the scope that the referenced task finished, then cancels the supplied
 * waiting popup.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable

import kotlin.jvm.internal.Ref

class HideServerWaitingPopupAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val waitingPopup: Cancelable,
) : Action {

    override fun run() {
        // Nothing is reported while the reference holds no task.
        task.element?.also { scope.notifyTaskFinished(it) }
        // A scope that is already closed leaves the popup untouched.
        if (scope.isOpen) {
            waitingPopup.cancel()
        }
    }
}
