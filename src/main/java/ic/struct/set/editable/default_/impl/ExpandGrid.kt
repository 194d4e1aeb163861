package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Doubles and rehashes, e.g. 8 buckets of 8 slots become 16 buckets, 128 slots.
 */
internal fun <Item> DefaultEditableSet<Item>.expandGrid() {

	val oldGrid = grid!!

	bucketsCount *= 2

	grid = arrayOfNulls<Any?>(bucketsCount * bucketSize)

	for (oldItem in oldGrid) if (oldItem != null) addToGrid(oldItem as Item)

}
