/*
 * When run, reports the task held in the shared Ref to its TaskScope as finished.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayMethodFinishTaskAction(
    private val scope: TaskScope,
    private val task: Ref.ObjectRef<Task>,
) : Action {
    override fun run() {
        // An empty Ref throws UninitializedPropertyAccessException, so the task must be stored
        // before this runs.
        scope.notifyTaskFinished(
            task.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        )
    }
}
