/*
 * An Action that reports the task held in the shared reference as finished, then asks the screen
 * controller to close everything and go to authorization.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

class CloseAllAndGoToAuthorizationAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val controller: ScardViewController,
) : Action {

    override fun run() {
        // A null reference skips only the notification; the rest of run still happens.
        task.element?.also { scope.notifyTaskFinished(it) }
        // Once the scope is closed, the controller is left untouched.
        if (scope.isOpen) {
            controller.closeAllAndGoToAuthorization()
        }
    }
}
