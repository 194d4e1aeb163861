/*
 * Runs each action synchronously on the calling thread and returns null, since there is no running
 * task left to stop.
 */
package ic.interfaces.executor

import ic.interfaces.action.Action
import ic.interfaces.stoppable.Stoppable

object DirectExecutor : Executor {

	override fun execute (action: Action): Stoppable? {
		action.run()
		return null
	}

}
