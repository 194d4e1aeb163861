/*
 * Executor that runs each action on a newly created Thread and returns that thread as the
 * Stoppable handle for stopping it.
 */
package ic.ifaces.executor

import ic.base.throwables.NotNeededException
import ic.ifaces.action.Action
import ic.ifaces.stoppable.Stoppable
import ic.parallel.thread.Thread

internal object BackgroundExecutor : Executor {

    override fun execute(action: Action): Stoppable {
        val thread = object : Thread() {
            override fun toDoInBackground() = action.run()
        }
        try {
            // A NotNeededException from starting the thread is rethrown as an unchecked
            // RuntimeException.
            thread.startBlockingOrThrowNotNeeded()
        } catch (exception: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
        return thread
    }
}
