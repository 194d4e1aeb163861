/*
 * Stores an item in the first empty slot of its hash bucket; when all bucketSize slots are taken,
 * it doubles bucketsCount, rehashes every old item into a fresh grid and retries.
 */
package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

internal fun <Item> DefaultEditableSet<Item>.addToGrid(item: Item) {

	@Suppress("NAME_SHADOWING")
	val item = item as Any?

	val hashCode = item?.hashCode() ?: 0

	// For example, hash -21 with 8 buckets gives abs(-21) % 8 = 5, which is slots 40 to 47.
	val bucketIndex = (
		Math.abs(hashCode) % bucketsCount
	)

	val grid = grid!!

	for (i in 0 until bucketSize) {

		val x = (bucketSize * bucketIndex) + i

		if (grid[x] == null) {

			this.grid!![x] = item

			return

		}

	}

	// Bucket is full: double the buckets count and rehash everything
	val oldGrid = this.grid!!

	bucketsCount *= 2

	this.grid = arrayOfNulls<Any?>(bucketsCount * bucketSize)

	for (oldItem in oldGrid) if (oldItem != null) addToGrid(oldItem as Item)

	addToGrid(item as Item)

}
