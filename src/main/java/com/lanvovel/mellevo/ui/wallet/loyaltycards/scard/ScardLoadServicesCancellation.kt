/*
 * Task that cancels the services load by stopping its thread without blocking and then closing the
 * task scope, so later UI actions that check the scope skip their work.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.parallel.thread.Thread

internal class ScardLoadServicesCancellation(
    private val thread    : Thread,
    private val taskScope : CloseableTaskScope
) : Task {
    override fun cancel() {
        thread.apply {
            try {
                stopNonBlockingOrThrowNotNeeded()
            } catch (error: NotNeededException) {
                // A NotNeededException is only recorded here, so taskScope.close() below still
                // runs.
                Firebase.crashlytics.recordException(error)
            }
        }
        taskScope.close()
    }
}
