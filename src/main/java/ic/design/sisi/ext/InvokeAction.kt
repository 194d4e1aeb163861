/*
 * Carries out one Action: DoNothing is ignored, SideEffect runs right away, and Async computes its
 * intent on a started thread, then posts invoke of it to the UI thread, registering the work as a
 * task in the controller's scope.
 */
package ic.design.sisi.ext

import ic.base.throwables.NotNeededException
import ic.design.sisi.Action
import ic.design.sisi.SisiController
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.design.task.scope.ext.doInBackgroundAsTask
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread

operator fun <Intent> SisiController<*, Intent>.invoke(action: Action<Intent>) {
	when (action) {
		Action.DoNothing -> {}
		is Action.SideEffect -> action.run()
		is Action.Async -> run {
			val thisTaskScope: TaskScope = this
			lateinit var task: Task
			val taskScope = CloseableTaskScope()
			val thread = object : Thread() {
				override fun toDoInBackground() {
					try {
						val intent = action.intent
						if (taskScope.isOpen) {
							var uiTask: Task? = null
							uiTask = doInUiThread(object : ic.ifaces.action.Action {
								override fun run() {
									uiTask?.also(taskScope::notifyTaskFinished)
									// Rechecked on the UI thread so a scope closed after posting
									// drops the intent.
									if (taskScope.isOpen) {
										invoke(intent)
									}
								}
							})
							uiTask?.also(taskScope::notifyTaskStarted)
						}
					} finally {
						// Runs even if computing the intent throws, so the controller's scope is
						// still told the task finished.
						doInUiThread(object : ic.ifaces.action.Action {
							override fun run() {
								thisTaskScope.notifyTaskFinished(task)
							}
						})
					}
				}
			}
			try {
				thread.startBlockingOrThrowNotNeeded()
			} catch (e: NotNeededException) {
				throw RuntimeException("Service is already started")
			}
			task = thread.doInBackgroundAsTask(taskScope)
			thisTaskScope.notifyTaskStarted(task)
		}
	}
}
