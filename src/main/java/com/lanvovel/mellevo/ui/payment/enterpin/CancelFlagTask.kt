/*
 * Cancelling sets a shared flag that a deferred action reads before it runs.
 */
package com.lanvovel.mellevo.ui.payment.enterpin

import ic.design.task.Task
import kotlin.jvm.internal.Ref

private class CancelFlagTask(

    private val isCanceled: Ref.BooleanRef,

) : Task {

    override fun cancel() {
        isCanceled.element = true
    }

}
