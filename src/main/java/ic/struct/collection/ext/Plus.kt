package ic.struct.collection.ext

import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList

/**
 * A new list of this collection's items followed by the other's, each in forEach order.
 */
operator fun <Item> Collection<Item>.plus (other: Collection<Item>) : List<Item> {
	val list: EditableList<Item> = DefaultEditableList()
	forEach(Action1 { list.add(it) })
	other.forEach(Action1 { list.add(it) })
	return list
}
