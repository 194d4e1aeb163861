/*
 * Finds the first key the predicate accepts, looking only where keys with the given hash code can
 * be stored: the null-key slot, then the inline items or one grid bucket.
 */
package ic.struct.map.editable.default_.ext

import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.map.editable.default_.impl.forEachInBucket
import ic.struct.map.editable.default_.impl.forEachInItems
import ic.struct.map.editable.default_.impl.getBucketIndex

@Suppress("UNCHECKED_CAST")
internal fun <Key, Value> DefaultEditableMap<Key, Value>.findKeyOrNull(hashCode: Int, predicate: (Key?) -> Boolean): Key? {
	if (
		hashCode == 0 &&
		nullValue != null &&
		predicate(null)
	) return null
	
	// With no grid, every inline item is tested regardless of hashCode.
	if (grid == null) {
		
		forEachInItems { key, _ -> if (predicate(key)) return key }
		
	} else {
		
		forEachInBucket(
			bucketIndex = getBucketIndex(hashCode)
		) { _, key, value ->
			if (key != null) {
				// A stored key always has a value
				value!!
				if (predicate(key as Key)) return key
			}
		}
		
	}
	
	return null
	
}
