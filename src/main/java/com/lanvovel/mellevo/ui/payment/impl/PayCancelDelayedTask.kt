/*
 * Cancels a pending delayed payment step: it sets the shared canceled flag and removes the posted
 * runnable from the global handler's queue.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.android.util.handler.globalHandler
import ic.design.task.Task
import kotlin.jvm.internal.Ref

internal class PayCancelDelayedTask(
    private val isCanceled: Ref.BooleanRef,
    private val runnable: Runnable,
) : Task {

    override fun cancel() {
        isCanceled.element = true
        globalHandler.removeCallbacks(runnable)
    }

}
