/*
 * Returns a new StateIntent with the given intent or action appended, keeping the state and the
 * other list.
 */
package ic.design.sisi.funs

import ic.design.sisi.Action
import ic.design.sisi.StateIntent
import ic.struct.list.ext.plus

fun <State, Intent> StateIntent<out State, out Intent>.and (intent: Intent): StateIntent<State, Intent> = StateIntent(
	state,
	intents + intent,
	actions
)

fun <State, Intent> StateIntent<out State, out Intent>.and (action: Action<out Intent>): StateIntent<State, Intent> = StateIntent(
	state,
	intents,
	actions + action
)
