package ic.struct.collection.ext.copy

import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

/**
 * Copies the items into a new list, in forEach order; the copy is independent of the source.
 */
fun <Item> Collection<Item>.copyToList () : List<Item> {
	val list: EditableList<Item> = DefaultEditableList()
	forEach(Action1 { list.add(it) })
	return list
}
