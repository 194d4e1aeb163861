/*
 * Copies the receiver's items one by one into a new, separate DefaultEditableSet.
 */
package ic.struct.set.finite.ext.copy

import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

fun <Item> FiniteSet<Item>.copy(): FiniteSet<Item> {
	val result = DefaultEditableSet<Item>()

	forEach { result.add(it) }

	return result
}
