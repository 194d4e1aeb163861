/*
 * An Action that reports the referenced task as finished to the scope and then cancels the waiting
 * popup it holds.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable

import kotlin.jvm.internal.Ref

class HideOtherWaitingPopupAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val waitingPopup: Cancelable,
) : Action {

    override fun run() {
        // The notification is skipped when the reference is still null.
        task.element?.also { scope.notifyTaskFinished(it) }
        // Cancelling happens only while the scope is open.
        if (scope.isOpen) {
            waitingPopup.cancel()
        }
    }
}
