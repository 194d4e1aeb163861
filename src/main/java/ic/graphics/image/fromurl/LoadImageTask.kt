/*
 * Cancels an image load. It asks the thread to stop without waiting, then closes the shared scope
 * so that any result the thread still posts skips its callbacks.
 */
package ic.graphics.image.fromurl

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.ifaces.stoppable.Stoppable
import ic.parallel.thread.Thread

internal class LoadImageTask (
	private val thread: Thread,
	private val taskScope: CloseableTaskScope
) : Task {

	override fun cancel() {
		try {
			(thread as Stoppable).stopNonBlockingOrThrowNotNeeded()
		} catch (e: NotNeededException) {
			// A NotNeededException from stopping is only recorded, so cancel still closes the
			// scope.
			Firebase.crashlytics.recordException(e)
		}
		taskScope.close()
	}

}
