package ic.struct.map.finite.ext

import ic.struct.collection.ext.foreach.forEach
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.map.finite.FiniteMap

/**
 * A copy of this map with the pair set in it; this map is left as it is.
 */
operator fun <Key, Value> FiniteMap<Key, Value>.plus (keyValuePair: Pair<Key, Value>) : FiniteMap<Key, Value> =
	copySet(keyValuePair)

/**
 * A copy of this map with the pair set in it (a null value removes the key); this map is left as it is.
 */
fun <Key, Value> FiniteMap<Key, Value>.copySet (keyValuePair: Pair<Key, Value>) : FiniteMap<Key, Value> {
	val copy = DefaultEditableMap<Key, Value>()
	keys.forEach { key -> copy[key] = this[key] }
	copy[keyValuePair.first] = keyValuePair.second
	return copy
}
