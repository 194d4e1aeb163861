package ic.interfaces.executor

import ic.interfaces.action.Action
import ic.interfaces.stoppable.Stoppable

interface Executor {



	/**
	 * A null result means there is no stop handle, as with DirectExecutor.
	 */
	fun execute (action: Action):  Stoppable?



}
