package ic.struct.set.editable.default_.impl

import ic.struct.set.editable.default_.DefaultEditableSet

/**
 * Slot is bucketIndex * bucketSize + indexInBucket, e.g. bucket 2, index 3 is slot 19.
 */
internal fun <Item> DefaultEditableSet<Item>.setIntoBucket(bucketIndex: Int, indexInBucket: Int, item: Any?) {

	grid!![bucketIndex * bucketSize + indexInBucket] = item

}
