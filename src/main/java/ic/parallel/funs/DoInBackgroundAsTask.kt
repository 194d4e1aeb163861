/*
 * Runs action on a new Thread with a closeable scope and returns a Task that cancels it.
 */
package ic.parallel.funs

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.thread.Thread

fun doInBackgroundAsTask(
	onCancel: () -> Unit = { },
	action: (TaskScope) -> Unit
): Task {

	val scope = CloseableTaskScope()

	val thread = object : Thread() {
		override fun toDoInBackground() = action(scope)
	}

	try {
		thread.startBlockingOrThrowNotNeeded()
	} catch (notNeeded: NotNeededException) {
		throw RuntimeException("Service is already started")
	}

	return object : Task {

		override fun cancel() {
			try {
				// A stop that is not needed is recorded to Crashlytics instead of thrown, so the
				// scope still closes and onCancel still runs.
				thread.stopNonBlockingOrThrowNotNeeded()
			} catch (notNeeded: NotNeededException) {
				Firebase.crashlytics.recordException(notNeeded)
			}
			scope.close()
			onCancel()
		}

	}

}
