/*
 * Set difference: builds a new set of the receiver's items that other lacks, while a null other
 * returns the receiver itself, not a copy.
 */
package ic.struct.set.finite.ext

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

infix operator fun <Item> FiniteSet<Item>.minus (other: FiniteSet<Item>?): FiniteSet<Item> {
	other?: run { return this }

	val result = DefaultEditableSet<Item>()

	breakableForEach(
			Action1<Item> { if (!other.contains(it)) result.add(it) },
			DoNothing
	)

	return result
}
