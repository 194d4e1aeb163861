/*
 * Walks a grid array, by default the map's own, pair by pair and calls the action for each slot
 * whose key is non-null.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

@Suppress("UNCHECKED_CAST")
internal inline fun <Key, Value> DefaultEditableMap<Key, Value>.forEachInGrid(
	grid: Array<Any?> = this.grid!!,
	action: (key: Key, value: Value) -> Unit
) {
	
	for (i in grid.indices step pairSize) {
		val key = grid[i]
		if (key != null) {
			val value = grid[i + 1]
			action(key as Key, value as Value)
		}
	}
	
}
