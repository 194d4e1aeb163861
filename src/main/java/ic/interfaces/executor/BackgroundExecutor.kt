package ic.interfaces.executor

import ic.interfaces.action.Action
import ic.interfaces.stoppable.Stoppable

object BackgroundExecutor : Executor {



	/**
	 * Each call starts a new thread and returns it as the stop handle.
	 */
	override fun execute (action: Action): Stoppable? {
		// Runs the action on a new background thread
		val thread: ic.parallel.thread.Thread = object : ic.parallel.thread.Thread() {
			override fun toDoInBackground() {
				action.run()
			}
		}
		thread.startNonBlockingOrThrowNotNeeded()
		// Stops and waits through the thread, under either Stoppable.
		return object : Stoppable, ic.ifaces.stoppable.Stoppable {
			override fun stopOrThrowNotNeeded() = thread.stopNonBlockingOrThrowNotNeeded()
			override fun stopNonBlockingOrThrowNotNeeded() = thread.stopNonBlockingOrThrowNotNeeded()
			override fun waitFor() = thread.waitFor()
		}
	}



}
