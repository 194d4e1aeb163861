/*
 * Writes a key and its value into two adjacent grid slots at a bucket and offset, with no hashing,
 * counting or duplicate check.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

internal inline fun <Key, Value> DefaultEditableMap<Key, Value>.setIntoBucket (
	bucketIndex: Int,
	indexInBucket: Int,
	key: Key,
	value: Value
) {
	val index =
		bucketIndex * bucketSize + indexInBucket

	grid!![index] = key
	grid!![index + 1] = value
}
