/*
 * Implements forEach for sequences: items from a fresh iterator go to the action until End ends
 * the loop silently, while a Break from the action is rethrown to the caller.
 */
package ic.struct.sequence

import ic.base.escape.breakable.Break
import ic.base.escape.breakable.Breakable
import ic.base.throwables.End
import ic.ifaces.action.action1.Action1
import ic.struct.collection.BaseCollection

abstract class BaseSequence<Item> : BaseCollection<Item>(), Sequence<Item> {

	@Breakable
	override fun forEach(action: Action1<in Item>) {
		val iterator = newIterator()
		try {
			try {
				while (true) action.run(iterator.getNextOrThrowEnd())
			} catch (b: Break) {
				// Break is passed on to the caller
				throw Break
			}
		} catch (end: End) {}
	}

}
