/*
 * Marks the referenced task finished in the scope, with no callback; a null ref is not skipped but
 * throws UninitializedPropertyAccessException.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

internal class FinishTaskAction(
    private val scope: TaskScope,
    private val taskRef: Ref.ObjectRef<Task?>
) : Action {
    override fun run() {
        scope.notifyTaskFinished(
            taskRef.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        )
    }
}
