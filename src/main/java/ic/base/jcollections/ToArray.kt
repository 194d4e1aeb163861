/*
 * Converts collections and iterables to typed arrays; the reified Item gives toTypedArray the
 * element type it needs at runtime.
 */
package ic.base.jcollections

import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

inline fun <reified Item: Any> Collection<Item>.toArray(): Array<Item> = toTypedArray()

/**
 * A plain Iterable has no size, so its items are copied into an ArrayList first.
 */
inline fun <reified Item: Any> Iterable<Item>.toArray(): Array<Item> {
	val list = ArrayList<Item>()
	for (item in this) list.add(item)
	return list.toTypedArray()
}
