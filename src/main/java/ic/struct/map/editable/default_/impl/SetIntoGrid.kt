/*
 * Sets or removes one entry in the hashed grid, and a null value means removal. The key's hash
 * picks a bucket, whose pairs are scanned as a key slot followed by a value slot. When the bucket
 * has no empty slot, the bucket count doubles and every entry is re-added through addIntoGrid.
 * countField changes only on a real insert or removal.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

internal fun <Key, Value> DefaultEditableMap<Key, Value>.setIntoGrid (key: Key, value: Value) {

	val hashCode: Int = key?.hashCode() ?: 0
	// A null key hashes to 0, and a hash of -7 with 4 buckets gives 7 % 4 = 3.
	val bucketIndex: Int = (if (hashCode < 0) -hashCode else hashCode) % bucketsCount

	if (value == null) {
		val bucketStart: Int = bucketIndex * bucketSize
		for (offset in 0 until bucketSize step pairSize) {
			val indexStart = bucketStart + offset

			val presentKey = grid!![indexStart]
			val presentValue = grid!![indexStart + 1] as Value

			if (presentKey == key) {
				grid!![indexStart] = null
				grid!![indexStart + 1] = null
				countField--
				return
			}
		}
		return
	} else {
		val bucketStart: Int = bucketIndex * bucketSize
		var insertedIndex: Int = -1
		for (offset in 0 until bucketSize step pairSize) {
			val indexStart = bucketStart + offset

			val presentKey = grid!![indexStart]
			val presentValue = grid!![indexStart + 1]

			if (presentKey == null) {
				// Only the first hole is kept, but scanning goes on, because removals can leave
				// the key after a hole.
				if (insertedIndex < 0) {
					insertedIndex = indexStart
				}
			}

			if (presentKey == key) {
				grid!![indexStart] = key
				grid!![indexStart + 1] = value
				return
			}
		}

		if (insertedIndex < 0) {
			// Bucket is full: double the buckets and rehash everything
			val oldGrid = grid!!
			bucketsCount *= 2
			grid = arrayOfNulls(bucketsCount * bucketSize)
			for (index in 0 until oldGrid.size step pairSize) {
				val oldKey = oldGrid[index]
				if (oldKey != null) {
					val oldValue = oldGrid[index + 1] as Value
					addIntoGrid(oldKey as Key, oldValue)
				}
			}
			addIntoGrid(key, value)
		} else {
			grid!![insertedIndex] = key
			grid!![insertedIndex + 1] = value
		}
		countField++
		return
	}

}
