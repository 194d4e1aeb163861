/*
 * Cancelling removes the runnable from globalHandler and sets the shared flag, which the runnable
 * checks first if it still runs.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.android.util.handler.globalHandler
import ic.design.task.Task

import kotlin.jvm.internal.Ref

internal class CancelRunnableTask(
    private val runnable: Runnable,
    private val isCanceled: Ref.BooleanRef
) : Task {
    override fun cancel() {
        isCanceled.element = true
        globalHandler.removeCallbacks(runnable)
    }
}
