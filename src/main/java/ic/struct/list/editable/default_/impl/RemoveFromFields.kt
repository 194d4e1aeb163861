/*
 * Removes the item at index by copying each field after it down one field; for index 5, item6
 * moves to item5 and item7 moves to item6, and then item7 is cleared.
 */
package ic.struct.list.editable.default_.impl

import ic.struct.list.editable.default_.DefaultEditableList

@Suppress("NOTHING_TO_INLINE")
internal inline fun <Item> DefaultEditableList<Item>.removeFromFields(index : Int) {

	if (index < 1) item0 = item1
	if (index < 2) item1 = item2
	if (index < 3) item2 = item3
	if (index < 4) item3 = item4
	if (index < 5) item4 = item5
	if (index < 6) item5 = item6
	if (index < 7) item6 = item7

	item7 = null

}
