/*
 * Converts items in iteration order into a new array-backed editable list and returns it as an
 * EditableCollection. Unlike toCountableSet, it keeps duplicates, and it leaves out any conversion
 * that throws Skip.
 */
package ic.interfaces.iterable.untyped.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.untyped.UntypedIterable
import ic.struct.collection.editable.EditableCollection
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

fun <SourceItem, NewItem> UntypedIterable.toEditableCollection (convertItem: (SourceItem) -> NewItem): EditableCollection<NewItem> {

	val newItems: EditableList<NewItem> = ArrayEditableList<NewItem>()

	forEach<SourceItem> { sourceItem ->

		try {
			newItems.add(convertItem(sourceItem))
		} catch (skip: Skip) {}

	}

	return newItems
}
