/*
 * Cancel handle for one services load: it stops the background thread without waiting, then closes
 * the task scope.
 */
package com.lanvovel.mellevo.ui.common.station

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.parallel.thread.Thread

internal class LoadServicesTask(
	private val thread: Thread,
	private val taskScope: CloseableTaskScope,
): Task {
	override fun cancel() {

		try {
			thread.stopNonBlockingOrThrowNotNeeded()
		} catch (error: NotNeededException) {
			// A thread that reports it needs no stopping is recorded to Crashlytics instead of
			// thrown, so cancel still reaches the close below.
			Firebase.crashlytics.recordException(error)
		}

		taskScope.close()
	}
}
