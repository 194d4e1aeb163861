/*
 * On normal completion of the payment thread, reports that thread's task finished in its scope. If
 * the ref is still null at that point, it throws UninitializedPropertyAccessException.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class PayFinishTaskAction(
    private val scope: TaskScope,
    private val taskRef: Ref.ObjectRef<Task?>,
) : Action {

    override fun run() {

        scope.notifyTaskFinished(taskRef.run { element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized") })
    }

}
