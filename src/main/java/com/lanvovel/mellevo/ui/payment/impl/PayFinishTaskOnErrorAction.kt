/*
 * Runs when a throwable escapes the payment thread, and reports that thread's task finished in its
 * scope. If the ref was never set, it throws UninitializedPropertyAccessException.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class PayFinishTaskOnErrorAction(
    private val scope: TaskScope,
    private val taskRef: Ref.ObjectRef<Task?>,
) : Action {

    override fun run() {
        scope.notifyTaskFinished(taskRef.run { element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized") })
    }

}
