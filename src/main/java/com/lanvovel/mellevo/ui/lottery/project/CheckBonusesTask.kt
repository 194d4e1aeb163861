/*
 * Cancellable handle for the bonus check. cancel asks the worker thread to stop without blocking,
 * records any NotNeededException from that call to Crashlytics, and then always closes the task
 * scope.
 */
package com.lanvovel.mellevo.ui.lottery.project

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.parallel.thread.Thread

class CheckBonusesTask(
	private val thread: Thread,
	private val taskScope: CloseableTaskScope,
) : Task {
	override fun cancel() {
		try {
			thread.stopNonBlockingOrThrowNotNeeded()
		} catch (e: NotNeededException) {
			Firebase.crashlytics.recordException(e)
		}

		taskScope.close()
	}
}
