/*
 * Snapshots a countable map into a new java.util.HashMap by calling getValueByKey once per key.
 */
package ic.struct.map.countable.abstr

import ic.interfaces.iterable.ext.forEach

internal fun <Key, Value> AbstractCountableMap<Key>.abstractToJavaMap (
	getValueByKey: (Key) -> Value
) : Map<Key, Value> {

	return java.util.HashMap<Key, Value>().apply {
		this@abstractToJavaMap.keys.forEach { key ->
			put(key, getValueByKey(key))
		}
	}

}
