package ic.ifaces.executor

import ic.ifaces.action.Action
import ic.ifaces.stoppable.Stoppable

/**
 * A null result means the action cannot be stopped, as with DirectExecutor.
 */
interface Executor {

    /** Action may be stopped */
    fun execute(action: Action): Stoppable?
}
