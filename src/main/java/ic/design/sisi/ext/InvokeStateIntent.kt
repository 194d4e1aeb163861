/*
 * Applies a StateIntent in order: state is set first, so follow-up intents see it, then each
 * intent is invoked, then each action.
 */
package ic.design.sisi.ext

import ic.design.sisi.SisiController
import ic.design.sisi.StateIntent

operator fun <State, Intent> SisiController<State, Intent>.invoke(
	stateIntent: StateIntent<out State, out Intent>
) {
	state = stateIntent.state
	val intents = stateIntent.intents
	for (index in 0L until intents.length) {
		invoke(intents.get(index))
	}
	val actions = stateIntent.actions
	for (index in 0L until actions.length) {
		invoke(actions.get(index))
	}
}
