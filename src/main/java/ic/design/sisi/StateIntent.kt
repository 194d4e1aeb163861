/*
 * Result of handling an intent: new state, follow-up intents, actions.
 */
package ic.design.sisi

import ic.struct.list.List

data class StateIntent<State, Intent>(
	val state: State,
	val intents: List<Intent>,
	val actions: List<Action<Intent>>
)
