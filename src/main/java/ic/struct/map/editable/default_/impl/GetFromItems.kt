/*
 * Compares the key with each inline key in slot order, returning the first match's value, else
 * null.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

/**
 * For non-null keys only
 */
internal fun <Key, Value> DefaultEditableMap<Key, Value>.getFromItems(key: Key) : Value? {
	// Empty slots hold null keys, which is why a null argument could match one.
	if (key0 == key) return value0 as Value?
	if (key1 == key) return value1 as Value?
	if (key2 == key) return value2 as Value?
	if (key3 == key) return value3 as Value?
	if (key4 == key) return value4 as Value?
	if (key5 == key) return value5 as Value?
	if (key6 == key) return value6 as Value?
	if (key7 == key) return value7 as Value?
	return null
}
