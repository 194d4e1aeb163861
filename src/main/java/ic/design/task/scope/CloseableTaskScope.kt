/*
 * Adds an open flag to the task scope. Closing clears the flag first and then cancels every
 * registered task.
 */
package ic.design.task.scope

import ic.ifaces.lifecycle.closeable.Closeable
import ic.ifaces.lifecycle.hasopenstate.HasIsOpenState

open class CloseableTaskScope : BaseTaskScope(), HasIsOpenState, Closeable {

    private var openState = true

    final override val isOpen get() = openState

    override fun close() {
        openState = false
        cancelTasks()
    }

}
