/*
 * Maps a hash code to a bucket by taking its absolute value modulo bucketsCount; for example -13
 * with 8 buckets gives 5.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

internal fun <Key, Value> DefaultEditableMap<Key, Value>.getBucketIndex(hashCode: Int) : Int {
	return (if (hashCode < 0) -hashCode else hashCode) % bucketsCount
}

internal fun <Key, Value> DefaultEditableMap<Key, Value>.getBucketIndex(key: Key) : Int {
	val hashCode = key.hashCode()
	return (if (hashCode < 0) -hashCode else hashCode) % bucketsCount
}
