/*
 * Pairs a state with either one intent or one action in a StateIntent, leaving the other list
 * empty.
 */
package ic.design.sisi.funs

import ic.design.sisi.Action
import ic.design.sisi.StateIntent
import ic.struct.list.empty.EmptyList
import ic.struct.list.single.SingleItemList

fun <State, Intent> State.and (intent: Intent): StateIntent<State, Intent> = StateIntent(
	this,
	SingleItemList(intent),
	EmptyList
)

fun <State, Intent> State.and (action: Action<out Intent>): StateIntent<State, Intent> = StateIntent(
	this,
	EmptyList,
	SingleItemList(action)
)
