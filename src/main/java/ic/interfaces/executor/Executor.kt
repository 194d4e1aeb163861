package ic.interfaces.executor

import ic.interfaces.action.Action
import ic.interfaces.stoppable.Stoppable

interface Executor : ic.ifaces.executor.Executor {

	/**
	 * A null result means there is no stop handle, as with DirectExecutor.
	 */
	fun execute (action: Action):  Stoppable?

	/**
	 * The same executor where an ic.ifaces executor is asked for. A handle that is not itself an
	 * ic.ifaces Stoppable can only be stopped, so waiting on it returns at once.
	 */
	override fun execute (action: ic.ifaces.action.Action) : ic.ifaces.stoppable.Stoppable? {
		val stoppable = execute(Action { action.run() }) ?: return null
		return stoppable as? ic.ifaces.stoppable.Stoppable ?: ic.ifaces.stoppable.Stoppable(
			stopNonBlockingOrThrowNotNeeded = { stoppable.stopOrThrowNotNeeded() },
			waitFor = {}
		)
	}

}
