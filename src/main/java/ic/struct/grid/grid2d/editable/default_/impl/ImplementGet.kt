/*
 * Walks down the tree, dividing the index by the child capacity to pick a slot; a missing child
 * reads as empty. With capacity 65536 and 256 slots, index 300 goes to slot 1, then leaf index 44.
 */
package ic.struct.grid.grid2d.editable.default_.impl

import ic.struct.grid.grid2d.editable.default_.BaseDefaultEditableGrid2
import 𝕟

internal fun BaseDefaultEditableGrid2<*>.implementGet(
	array: Array<Any?>,
	capacity: 𝕟,
	index: 𝕟
) : Any? =
	if (capacity == chunkArrayLength.toLong()) array[index.toInt()] else {

		val c = capacity / chunkArrayLength.toLong()

		array[(index / c).toInt()] ?.let { implementGet(it as Array<Any?>, c, index % c) }

	}
