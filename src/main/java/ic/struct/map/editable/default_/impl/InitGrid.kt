package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

// Every bucket takes 16 slots: 8 key-value pairs.
internal fun <Key, Value> DefaultEditableMap<Key, Value>.initGrid () {
	// Array length is bucketsCount * 16, so bucketsCount must be set before this call.
	grid = arrayOfNulls(bucketsCount * bucketSize)
}
