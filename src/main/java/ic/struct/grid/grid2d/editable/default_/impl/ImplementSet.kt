/*
 * Writes an index by the same path that ImplementGet reads, but creates missing child arrays on
 * the way down, so even a null write allocates that path.
 */
package ic.struct.grid.grid2d.editable.default_.impl

import ic.struct.grid.grid2d.editable.default_.BaseDefaultEditableGrid2
import 𝕟

internal fun BaseDefaultEditableGrid2<*>.implementSet(
	array: Array<Any?>,
	capacity: 𝕟,
	index: 𝕟,
	item: Any?
) {

	// A capacity of one chunk means this array is a leaf holding items directly.
	if (capacity == chunkArrayLength.toLong()) array[index.toInt()] = item else {

		val c = capacity / chunkArrayLength.toLong()

		val i = (index / c).toInt()

		val a = array[i] ?.let { it as Array<Any?> }
			?:
			createArray().also { array[i] = it }

		implementSet(a, c, index % c, item)

	}

}
