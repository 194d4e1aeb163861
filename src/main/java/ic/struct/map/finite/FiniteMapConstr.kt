package ic.struct.map.finite

import ic.struct.map.editable.default_.DefaultEditableMap

/**
 * A map of the given pairs. A pair with a null value adds no key; a repeated key keeps its last value.
 */
fun <Key, Value> FiniteMap (vararg keyValuePairs: Pair<Key, Value>) : FiniteMap<Key, Value> {
	val map = DefaultEditableMap<Key, Value>()
	for ((key, value) in keyValuePairs) map[key] = value
	return map
}
