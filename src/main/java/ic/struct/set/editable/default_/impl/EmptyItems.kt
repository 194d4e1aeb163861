package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Clears all eight inline fields; the grid, if any, is left as is.
 */
internal fun <Item> DefaultEditableSet<Item>.emptyItems() {

	item0 = null
	item1 = null
	item2 = null
	item3 = null
	item4 = null
	item5 = null
	item6 = null
	item7 = null

}
