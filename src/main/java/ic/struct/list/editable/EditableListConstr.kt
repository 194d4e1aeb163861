/*
 * The empty factory returns a DefaultEditableList, and the other factories add the given items to
 * it in order through add.
 */
package ic.struct.list.editable

import ic.struct.list.editable.default_.DefaultEditableList

fun <Item : Any?> EditableList (): EditableList<Item> = DefaultEditableList()

inline fun <Item : Any?> EditableList (vararg items: Item) = EditableList<Item>().also { list ->
	for (item in items) list.add(item)
}

inline fun <Item : Any?> EditableList (items: Iterable<Item>) = EditableList<Item>().also { list ->
	for (item in items) list.add(item)
}
