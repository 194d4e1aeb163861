/*
 * Android engine that sends UI work and scheduled actions to the global handler, while the JVM
 * engine supplies threads, sleep and mutexes.
 */
package ic.parallel.impl

import ic.android.util.handler.executor.UiThreadExecutor
import ic.android.util.handler.globalHandler
import ic.android.util.handler.post
import ic.design.task.Task
import ic.ifaces.action.Action

object AndroidParallelEngine : JvmParallelEngine() {

	@Deprecated("Use doInUiThread")
	override val defaultCallbackExecutor: UiThreadExecutor
		get() = UiThreadExecutor

	override fun doInUiThread (action: Action): Task = post(action)

	override fun schedule (action: Action, delayMs: Long): Task? {
		// A delay of Long.MAX_VALUE means the action never runs, so nothing is posted and no task
		// is returned.
		if (delayMs == Long.MAX_VALUE) return null
		return if (delayMs <= 0) {
			var isCanceled = false
			val runnable = Runnable {
				if (!isCanceled) action.run()
			}
			globalHandler.post(runnable)
			// Canceling an immediate post only sets the flag, which the runnable checks when it
			// finally runs.
			object : Task {
				override fun cancel() {
					isCanceled = true
				}
			}
		} else {
			var isCanceled = false
			val runnable = Runnable {
				if (!isCanceled) action.run()
			}
			globalHandler.postDelayed(runnable, delayMs)
			object : Task {
				override fun cancel() {
					isCanceled = true
					globalHandler.removeCallbacks(runnable)
				}
			}
		}
	}

}
