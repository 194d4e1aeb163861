package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

// This function's expected behaviour is:
//   * Don't check if a key is already in grid (use getFromGrid() for that)
//   * If the key's bucket is full, expand the grid and retry
//   * grid != null
internal fun <Key, Value> DefaultEditableMap<Key, Value>.addIntoGrid(key: Any?, value: Any?) {
	// Keys and values alternate in the grid, so bucket 2 starts at slot 32 and holds 8 pairs.
	val bucketOffset = getBucketIndex(key as Key) * bucketSize
	val grid = grid!!
	for (pairOffset in 0 until bucketSize step pairSize) {
		val offset = bucketOffset + pairOffset
		if (grid[offset] == null) {
			
			// Found empty place
			
			grid[offset    ] = key
			grid[offset + 1] = value
			
			return
			
		}
	}
	// Bucket is full
	expandGrid()
	// The retry recomputes the bucket index for the new bucketsCount.
	addIntoGrid(key, value)
}
