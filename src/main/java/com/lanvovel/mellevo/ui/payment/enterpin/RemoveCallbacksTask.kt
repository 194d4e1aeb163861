/*
 * Cancels a deferred action by removing every pending post of its runnable from the global
 * handler.
 */
package com.lanvovel.mellevo.ui.payment.enterpin

import ic.android.util.handler.globalHandler
import ic.design.task.Task

internal class RemoveCallbacksTask(

    private val runnable: Runnable,

    ) : Task {

    override fun cancel() {
        globalHandler.removeCallbacks(runnable)
    }

}
