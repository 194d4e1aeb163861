/*
 * Cancels a delayed runnable by setting its shared flag and removing it from the global handler
 * queue.
 */
package com.lanvovel.mellevo.ui.station

import ic.android.util.handler.globalHandler
import ic.design.task.Task
import kotlin.jvm.internal.Ref

internal class CancelFlagTask(
    private val isCanceled: Ref.BooleanRef,
    private val runnable: Runnable
) : Task {
    override fun cancel() {
        isCanceled.element = true
        globalHandler.removeCallbacks(runnable)
    }
}
