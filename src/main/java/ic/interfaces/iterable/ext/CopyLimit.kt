/*
 * Copies at most limit leading items; the length check comes before add, so limit 2 over a, b, c
 * keeps a and b, and a limit of 0 or less gives an empty list.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Break
import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

fun <Item> Iterable<Item>.copyLimit (limit: Int): List<Item> {
	val result: EditableList<Item> = ArrayEditableList()
	forEach {
		if (result.length >= limit) throw Break
		result.add(it)
	}
	return result
}
