/*
 * Delayed success callback posted to the global handler. It does nothing once canceled, and
 * otherwise finishes the wait task and calls onSuccess if the scope is open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import kotlin.jvm.internal.Ref

class PaySuccessRunnable(
    private val isCanceled: Ref.BooleanRef,
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val onSuccess: () -> Unit,
) : Runnable {

    override fun run() {
        // The flag also covers a run that happens after cancel, when removing the callback did not
        // stop it.
        if (isCanceled.element) return
        task.element?.let { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            onSuccess()
        }
    }

}
