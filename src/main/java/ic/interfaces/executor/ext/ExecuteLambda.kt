/*
 * Lets an executor accept a plain lambda by wrapping it in an Action.
 */
package ic.interfaces.executor.ext

import ic.interfaces.action.Action
import ic.interfaces.executor.Executor
import ic.interfaces.stoppable.Stoppable

fun Executor.execute (action: () -> Unit): Stoppable? = execute(Action(action))
