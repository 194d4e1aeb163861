/*
 * Runs the action for each index from from up to but excluding to; a Break thrown by the action
 * ends the loop early.
 */
package ic.base.loop

import ic.base.throwables.Break

inline fun forRange(from: Int, to: Int, action: (i: Int) -> Unit) {
	for (i in from until to) {
		try { action(i) }
		catch (b: Break) { break }
	}
}

inline fun forRange(from: Long, to: Long, action: (i: Long) -> Unit) {
	var l = from
	while (l < to) {
		try { action(l++) }
		catch (b: Break) { break }
	}
}
