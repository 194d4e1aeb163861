/*
 * Lifecycle contract for a controller that is opened with an environment and a subject, exposes
 * its state and can be closed. openIfNeeded leaves an open controller as it is, even when given a
 * different environment or subject. closeIfNeeded closes the controller only if it is open.
 */
package ic.design.control

import ic.ifaces.lifecycle.closeable.Closeable
import ic.ifaces.stateful.Stateful

interface StatefulControllerWithEnv<Subject, State, Environment> :
        Stateful<State>,
        Closeable {

    val isOpen: Boolean

    val environment: Environment
    val subject: Subject

    fun open(environment: Environment, subject: Subject)
    fun openWithState(environment: Environment, subject: Subject, state: State)

    fun openIfNeeded(environment: Environment, subject: Subject) {
        if (isOpen) return
        open(environment, subject)
    }

    fun closeIfNeeded() {
        if (!isOpen) return
        close()
    }

}
