package ic.design.task.scope.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.parallel.thread.Thread

/**
 * The thread, already started, as a Task: cancelling asks it to stop without waiting (a thread that
 * has already stopped is only recorded) and closes the scope its results go through.
 */
fun Thread.doInBackgroundAsTask (taskScope: CloseableTaskScope) : Task = Task {
	try {
		stopNonBlockingOrThrowNotNeeded()
	} catch (notNeeded: NotNeededException) {
		Firebase.crashlytics.recordException(notNeeded)
	}
	taskScope.close()
}
