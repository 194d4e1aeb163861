package ic.base.kcollections.ext.copy

import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

/**
 * Copies a Kotlin collection into an ic List, in its order; the copy is independent of the source.
 */
fun <Item> Iterable<Item>.copyToList () : List<Item> {
	val list: EditableList<Item> = DefaultEditableList()
	for (item in this) list.add(item)
	return list
}
