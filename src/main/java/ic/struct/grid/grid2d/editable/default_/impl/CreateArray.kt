/*
 * Allocates one empty tree node of chunkArrayLength slots, for use as a root or a child.
 */
package ic.struct.grid.grid2d.editable.default_.impl

import ic.struct.grid.grid2d.editable.default_.BaseDefaultEditableGrid2

internal fun BaseDefaultEditableGrid2<*>.createArray() =
	arrayOfNulls<Any?>(chunkArrayLength)
