/*
 * Calls the action for each of the eight inline items whose key is non-null, in slot order,
 * pairing keyN with valueN.
 */
package ic.struct.map.editable.default_.impl

import ic.struct.map.editable.default_.DefaultEditableMap

@Suppress("UNCHECKED_CAST")
internal inline fun <Key, Value> DefaultEditableMap<Key, Value>.forEachInItems(
	action: (key: Key, value: Value) -> Unit
) {
	
	// A null key marks an empty slot, so it is skipped.
	key0?.let { action(it as Key, value0 as Value) }
	key1?.let { action(it as Key, value1 as Value) }
	key2?.let { action(it as Key, value2 as Value) }
	key3?.let { action(it as Key, value3 as Value) }
	key4?.let { action(it as Key, value4 as Value) }
	key5?.let { action(it as Key, value5 as Value) }
	key6?.let { action(it as Key, value6 as Value) }
	key7?.let { action(it as Key, value7 as Value) }
	
}
