/*
 * An Action whose only effect is to report the task in the shared reference as finished to the
 * scope.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

class ServiceSelectedTaskCancelAction(
    private val scope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
) : Action {

    override fun run() {
        // The reference must be filled before run; if it is still null, this throws
        // UninitializedPropertyAccessException instead of skipping the notification.
        scope.notifyTaskFinished(
            task.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        )
    }
}
