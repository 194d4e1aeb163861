/*
 * Executor that runs each action synchronously on the caller's thread and returns null, since
 * nothing is left to stop.
 */
package ic.ifaces.executor

import ic.ifaces.action.Action
import ic.ifaces.stoppable.Stoppable

@Suppress("NOTHING_TO_INLINE")
internal object DirectExecutor: Executor {

    override inline fun execute(action: Action): Stoppable? {
        action.run()
        return null
    }
}
