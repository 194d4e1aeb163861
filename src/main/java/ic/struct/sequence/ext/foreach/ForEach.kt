/*
 * Two forEach extensions, an inline one for lambdas and one for Action1, each feeding a fresh
 * iterator's items to the action until End; a Break from the action stops the loop and calls
 * onBreak instead of reaching the caller.
 */
package ic.struct.sequence.ext.foreach

import ic.base.escape.breakable.Break
import ic.base.throwables.End
import ic.ifaces.action.action1.Action1
import ic.struct.sequence.Sequence

inline fun <Item> Sequence<out Item>.forEach(
	onBreak: () -> Unit = {},
	action: (item: Item) -> Unit
) {
	val iterator = newIterator()
	try {
		try {
			while(true) {
				action.invoke(iterator.getNextOrThrowEnd())
			}
		} catch (b: Break) {
			onBreak()
		}
	} catch (end: End) {}
}


fun <Item> Sequence<out Item>.forEach (onBreak: () -> Unit = {}, action: Action1<in Item>) {
	val iterator = newIterator()
	try {
		try {
			while(true) {
				action.run(iterator.getNextOrThrowEnd())
			}
		} catch (b: Break) {
			onBreak()
		}
	} catch (end: End) {}
}
