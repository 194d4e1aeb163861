/*
 * Builds a new DefaultEditableSet of the items passing condition and leaves the receiver
 * unchanged.
 */
package ic.struct.set.finite.ext.copy

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

/**
 * crossinline is needed because condition is called from inside the Action1 object.
 */
inline fun <Item> FiniteSet<Item>.copyFilter (crossinline condition: (Item) -> Boolean): FiniteSet<Item> {
	val result = DefaultEditableSet<Item>()

	breakableForEach(
			Action1<Item> { if (condition(it)) result.add(it) },
			DoNothing
	)

	return result
}
