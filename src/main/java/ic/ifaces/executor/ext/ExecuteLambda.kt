/*
 * Lets a plain Kotlin lambda be passed to Executor.execute by wrapping it in an Action.
 */
package ic.ifaces.executor.ext

import ic.ifaces.action.Action
import ic.ifaces.executor.Executor
import ic.ifaces.stoppable.Stoppable

fun Executor.execute(action: () -> Unit): Stoppable? = execute(Action(action))
