/*
 * Keeps the first occurrence of each item, compared with ==, in order: 1, 2, 1, 3 gives 1, 2, 3.
 * Each item scans the result so far, so the cost grows quadratically.
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.list.ext.reduce.find.none

fun <Item> Iterable<Item>.copyRemoveDuplicates(): List<Item> {
	val result: EditableList<Item> = ArrayEditableList()
	forEach { item ->
		if (result.none { it == item }) result.add(item)
	}
	return result
}
