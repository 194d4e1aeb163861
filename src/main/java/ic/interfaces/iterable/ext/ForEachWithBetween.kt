/*
 * Packs doBetween and run into one BetweenAction1 and hands it to the single-action forEach.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.action.between.BetweenAction1
import ic.interfaces.iterable.Iterable

inline fun <Item> Iterable<Item>.forEach (
	noinline doBetween: () -> Unit,
	noinline run: (Item) -> Unit
) {
	forEach(
		BetweenAction1(doBetween, run)
	)
}
