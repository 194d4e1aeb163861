/*
 * Drains the remaining items of an iterator into a new DefaultEditableSet and returns it as a
 * FiniteSet.
 */
package ic.base.kcollections

import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

inline fun <Item : Any> Iterator<Item>.toFiniteSet () : FiniteSet<Item> {
	return DefaultEditableSet<Item>().apply { while (hasNext()) add(next()) }
}
