/*
 * UI-thread action that reports the loading thread's own task finished in the outer scope after
 * the load ended without an escaping error.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class ScardTaskSuccessFinishAction(
    private val thisTaskScope: TaskScope,
    private val taskRef: Ref.ObjectRef<Task?>
): Action {
    override fun run() {
        // This throws when taskRef was never filled, instead of skipping the notification.
        thisTaskScope.notifyTaskFinished(
            taskRef.element ?: throw UninitializedPropertyAccessException("lateinit property task has not been initialized")
        )
    }
}
