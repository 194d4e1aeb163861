/*
 * Doubles the bucket count and reinserts every occupied pair into a fresh, larger array.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

internal fun <Key, Value> DefaultEditableMap<Key, Value>.expandGrid() {
	
	val oldBucketsCount = bucketsCount
	val oldGrid = grid!!
	// Updated before reinsertion so that the new bucket indices are used.
	bucketsCount = oldBucketsCount * 2
	grid = arrayOfNulls(bucketsCount * bucketSize)
	
	forEachInGrid(oldGrid) { key, value ->
		addIntoGrid(
			key = key,
			value = value
		)
	}
	
}
