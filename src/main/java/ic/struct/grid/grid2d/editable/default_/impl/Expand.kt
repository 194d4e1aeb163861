/*
 * Adds a tree level: the old root becomes slot 0 of a new root, and every old index still lands
 * there.
 */
package ic.struct.grid.grid2d.editable.default_.impl

import ic.struct.grid.grid2d.editable.default_.BaseDefaultEditableGrid2

internal fun BaseDefaultEditableGrid2<*>.expand() {

	@Suppress("UNREACHABLE_CODE")
	array = arrayOfNulls<Any>(chunkArrayLength).apply { set(0, array) }
	capacity *= chunkArrayLength.toLong()

}
