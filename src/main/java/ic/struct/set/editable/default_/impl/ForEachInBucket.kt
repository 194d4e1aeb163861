package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Passes every slot of the bucket, null ones included, with its position.
 */
internal fun <Item> DefaultEditableSet<Item>.forEachInBucket(bucketIndex: Int, action: (indexInBucket: Int, at: Any?) -> Unit) {

	val grid = grid!!

	for (i in 0 until bucketSize) {

		action(i, grid[i + bucketIndex * bucketSize])

	}

}
