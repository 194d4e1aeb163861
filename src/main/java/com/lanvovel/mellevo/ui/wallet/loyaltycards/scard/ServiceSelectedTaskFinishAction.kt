/*
 * An Action that only tells the scope that the task stored in the shared reference has finished.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

class ServiceSelectedTaskFinishAction(
    private val scope: TaskScope,
    private val task: Ref.ObjectRef<Task?>,
) : Action {

    override fun run() {
        // If the reference is still null, this throws UninitializedPropertyAccessException, so the
        // task must be stored before run is called.
        scope.notifyTaskFinished(
            task.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        )
    }
}
