/*
 * UI-thread action that reports its task finished and, while the scope stays open, asks the
 * controller to close everything and go to authorization.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class ScardGoToAuthorizationAction(
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val controller: ScardViewController
): Action {
    override fun run() {
        taskRef.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen()) {
            controller.closeAllAndGoToAuthorization()
        }
    }
}
