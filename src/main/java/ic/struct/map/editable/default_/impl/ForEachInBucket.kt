package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

// Function for iterating pairs in bucket. lambda params:
//  * offset of the pair inside the bucket
//  * key
//  * value
@Suppress("UNCHECKED_CAST")
internal inline fun <Key, Value> DefaultEditableMap<Key, Value>.forEachInBucket(
	bucketIndex: Int,
	action: (offset: Int, key: Any?, value: Value?) -> Unit
) {
	val grid = grid!!
	// Bucket 3 starts at slot 48. Empty slots are passed too, with a null key.
	val itemOffset = bucketIndex * bucketSize
	for (pairOffset in 0 until bucketSize step pairSize) {
		val i = itemOffset + pairOffset
		action(
			pairOffset,
			grid[i    ],
			grid[i + 1] as Value?
		)
	}
}
