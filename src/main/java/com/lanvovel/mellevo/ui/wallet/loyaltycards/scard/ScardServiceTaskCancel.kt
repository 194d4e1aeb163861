/*
 * Cancels work by asking its thread to stop without blocking and then closing its task scope.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.parallel.thread.Thread

internal class ScardServiceTaskCancel(
    private val thread: Thread,
    private val scope: CloseableTaskScope
) : Task {

    override fun cancel() {
        try {
            thread.stopNonBlockingOrThrowNotNeeded()
        } catch (exception: NotNeededException) {
            // A thread that needs no stopping is recorded rather than rethrown, so scope.close()
            // still runs.
            Firebase.crashlytics.recordException(exception)
        }
        scope.close()
    }

}
