/*
 * Converts the items one by one and groups them, in order, into lists of portionSize items; head
 * holds the portion being filled and goes back to null once it is full. For example, 7 items with
 * size 3 give two full portions, then 1 item padded with 2 fills.
 */
package ic.interfaces.iterable.ext

import ic.base.throwables.Skip
import ic.interfaces.iterable.Iterable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList

inline fun <SourceItem, NewItem> Iterable<SourceItem>.copyBreakToFixedSizePortions (
	portionSize: Int,
	crossinline convertItem: (SourceItem) -> NewItem,
	fillGapsOrSkip: () -> NewItem
): List<List<NewItem>> {
	if (!(portionSize > 0)) throw AssertionError(null)
	val result: EditableList<List<NewItem>> = ArrayEditableList()
	var head: EditableList<NewItem>? = null
	forEach {
		if (head == null) head = ArrayEditableList()
		head!!.add(convertItem(it))
		if (head!!.length == portionSize.toLong()) {
			result.add(head!!)
			head = null
		}
	}
	// head is null here for an empty source or a count that is an exact multiple of portionSize,
	// so fillGapsOrSkip never runs in those cases.
	if (head != null) {
		// A Skip from fillGapsOrSkip stops filling and keeps the shorter last portion
		try {
			while (head!!.length < portionSize) {
				head!!.add(fillGapsOrSkip())
			}
		} catch (skip: Skip) {}
		result.add(head!!)
	}
	return result
}
