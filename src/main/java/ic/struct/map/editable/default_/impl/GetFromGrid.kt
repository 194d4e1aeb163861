/*
 * Scans only the key's bucket, returning the value of the first equal key, else null.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

internal fun <Key, Value> DefaultEditableMap<Key, Value>.getFromGrid(key: Key): Value? {
	forEachInBucket(
		bucketIndex = getBucketIndex(key)
	) { _, key1, value ->
		if (key1 == key) return value
	}
	return null
}
