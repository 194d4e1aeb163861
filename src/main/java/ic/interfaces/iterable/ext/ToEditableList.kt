/*
 * Converts each item with convertItem and collects the results in a new ArrayEditableList.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

inline fun <Item, NewItem> Iterable<Item>.toEditableList (
	crossinline convertItem: (Item) -> NewItem
) : EditableList<NewItem>
= ArrayEditableList<NewItem>().let { editableList ->
	forEach { item ->
		try {
			// If convertItem throws Skip, nothing is added and iteration goes on with the next
			// item.
			editableList.add(convertItem(item))
		} catch (skip: Skip) {
		}
	}
	editableList
}
