package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

internal fun <Item> DefaultEditableSet<Item>.containsInGrid(item: Item): Boolean {

	@Suppress("NAME_SHADOWING")
	val item = item as Any?

	val hashCode = item?.hashCode() ?: 0

	val bucketIndex = (
		Math.abs(hashCode) % bucketsCount
	)

	val grid = grid!!

	// Only the item's own bucket is scanned, the same range addToGrid writes into.
	for (i in 0 until bucketSize) {

		val x = (bucketSize * bucketIndex) + i

		if (grid[x] == item) {
			return true
		}

	}

	return false

}
