/*
 * A cancelable wait: cancel sets the shared flag and removes the pending runnable from the global
 * handler, so the delayed success never reports.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.android.util.handler.getGlobalHandler
import ic.design.task.Task
import kotlin.jvm.internal.Ref

class PayWaitTask(
    private val isCanceled: Ref.BooleanRef,
    private val runnable: Runnable,
) : Task {

    override fun cancel() {
        isCanceled.element = true
        getGlobalHandler().removeCallbacks(runnable)
    }

}
