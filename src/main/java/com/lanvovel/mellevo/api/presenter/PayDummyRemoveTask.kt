/*
 * Cancels a pending delayed action by removing that same Runnable instance from the global
 * handler's queue.
 */
package com.lanvovel.mellevo.api.presenter

import ic.android.util.handler.globalHandler
import ic.design.task.Task

class PayDummyRemoveTask(private val runnable: Runnable) : Task {
    override fun cancel() {
        globalHandler.removeCallbacks(runnable)
    }

}
