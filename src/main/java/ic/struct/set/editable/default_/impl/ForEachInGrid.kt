package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Null slots are skipped; another array may be passed instead of the current grid.
 */
internal inline fun <Item> DefaultEditableSet<Item>.forEachInGrid(grid: Array<Any?> = this.grid!!, action: (Item) -> Unit) {

	for (item in grid) if (item != null) action(item as Item)

}
