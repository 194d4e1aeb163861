package ic.struct.set.editable.default_.impl

import ic.base.throwables.AlreadyExistsException
import ic.struct.set.editable.default_.DefaultEditableSet

@Throws(AlreadyExistsException::class)
internal fun <Item> DefaultEditableSet<Item>.addToGridOrThrowAlreadyExists(item: Item) {

	@Suppress("NAME_SHADOWING")
	val item = item as Any?

	val hashCode = item?.hashCode() ?: 0

	val bucketIndex = (
		Math.abs(hashCode) % bucketsCount
	)

	val grid = grid!!

	var firstUnallocatedIndexInBucket = -1

	for (i in 0 until bucketSize) {

		val x = (bucketSize * bucketIndex) + i

		// Only the first null slot is kept, but the scan goes on so a duplicate after a gap is
		// still caught.
		if (grid[x] == null && firstUnallocatedIndexInBucket < 0) {
			firstUnallocatedIndexInBucket = i
		}

		if (grid[x] == item) throw AlreadyExistsException

	}

	// A full bucket held no duplicate either, so growing can reuse addToGrid without checks.
	if (firstUnallocatedIndexInBucket < 0) {

		// Bucket is full: double the buckets count and rehash everything
		val oldGrid = this.grid!!

		bucketsCount *= 2

		this.grid = arrayOfNulls<Any?>(bucketsCount * bucketSize)

		for (oldItem in oldGrid) if (oldItem != null) addToGrid(oldItem as Item)

		addToGrid(item as Item)

	} else {

		this.grid!![bucketSize * bucketIndex + firstUnallocatedIndexInBucket] = item

	}

}
