/*
 * Stores a grid as a tree of fixed-length arrays. Coordinates become one non-negative index;
 * leaves hold items, and each inner array splits its capacity into chunkArrayLength equal slots.
 * The tree is allocated lazily and grows one level at a time once an index reaches capacity.
 */
package ic.struct.grid.grid2d.editable.default_

import ic.struct.grid.grid2d.editable.EditableGrid2
import ic.struct.grid.grid2d.editable.default_.impl.createArray
import ic.struct.grid.grid2d.editable.default_.impl.expand
import ic.struct.grid.grid2d.editable.default_.impl.getIndex
import ic.struct.grid.grid2d.editable.default_.impl.implementGet
import ic.struct.grid.grid2d.editable.default_.impl.implementSet
import 𝕟
import ℤ
import 𝕫

abstract class BaseDefaultEditableGrid2< Item> (

	/** Must be greater than 1 */
	internal val chunkArrayLength : 𝕫 = 256

) : EditableGrid2<Item> {

	/**
	 * Root of the tree; null until a non-null item is written.
	 */
	internal var array : Array<Any?> ? = null

	/**
	 * Number of indexes the tree covers; it starts at one leaf and is multiplied by
	 * chunkArrayLength for each added level.
	 */
	internal var capacity : 𝕟 = chunkArrayLength.toLong()

	protected fun internalGet(
		x: ℤ,
		y: ℤ
	) : Any? {

		val array = this.array ?: return null

		val index = getIndex(x, y)

		val capacity = this.capacity

		// An index at or beyond capacity lies outside the tree, so it reads as empty.
		return if (index < capacity) implementGet(array, capacity, index) else null

	}

	override operator fun set (
		x: ℤ,
		y: ℤ,
		item: Item?
	) {

		if (item != null && array == null) array = createArray()

		val index = getIndex(x, y)
		// Each expand adds a level; with 256 slots, index 70000 takes capacity from 256 to 65536
		// to 16777216.
		while (capacity <= index) expand()

		// Nothing to clear in a grid that was never written to
		val array = this.array ?: return

		implementSet(array, capacity, index, item)

	}

}
