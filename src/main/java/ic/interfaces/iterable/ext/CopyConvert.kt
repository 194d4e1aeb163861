/*
 * Maps each item through convertItem into a new array-backed list, keeping order; a Skip thrown by
 * convertItem drops only that item.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

inline fun <SourceItem, NewItem> Iterable<SourceItem>.copyConvert (
	crossinline convertItem: (SourceItem) -> NewItem
): List<NewItem> {
	val result: EditableList<NewItem> = ArrayEditableList()
	forEach { try { result.add(convertItem(it)) } catch (skip: Skip) {} }
	return result
}
