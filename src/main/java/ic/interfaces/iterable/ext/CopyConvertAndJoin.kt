/*
 * Flattens: each item becomes an Iterable through itemToIterable, and its items are appended in
 * order, so [a, b] mapping to [1, 2] and [] gives [1, 2].
 */
package ic.interfaces.iterable.ext

import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

inline fun <OldItem, NewItem> Iterable<OldItem>.copyConvertAndJoin (
	crossinline itemToIterable: (OldItem) -> Iterable<NewItem>
): List<NewItem> {
	val result: EditableList<NewItem> = ArrayEditableList()
	forEach { itemToIterable(it).forEach { result.add(it) } }
	return result
}
