/*
 * Runs on the UI thread when the order checkout thread fails: it reports the outer task finished,
 * and throws if the task ref is empty.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayOrderAbortAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
) : Action {

    override fun run() {
        scope.notifyTaskFinished(
            task.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        )
    }

}
