/*
 * Exposes a countable map as a read-only Kotlin Map view. Lookups are answered through the
 * supplied getValueByKey function rather than from stored entries.
 */
package ic.struct.map.countable.abstr

import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.convert.ConvertCollection
import ic.struct.set.countable.CountableSet

internal fun <Key, Value> AbstractCountableMap<Key>.abstractAsJavaMap (
	getValueByKey: (Key) -> Value
) : Map<Key, Value> {

	// Kept in a local because inside the object below, keys refers to the object's own property,
	// not the receiver's.
	val thisAbstractCountableMapKeys : CountableSet<Key> = keys

	return object : Map<Key, Value> {

		override fun get (key: Key): Value = getValueByKey(key)
		override fun isEmpty (): Boolean = this@abstractAsJavaMap.isEmpty
		override fun containsKey (key: Key): Boolean = keys.contains(key)
		override fun containsValue (value: Value): Boolean = values.contains(value)
		override val keys : Set<Key> get() = thisAbstractCountableMapKeys.asJavaSet
		override val values : Collection<Value> get() =
			ConvertCollection(keys, getValueByKey).asJavaCollection
		override val size : Int get() = this@abstractAsJavaMap.count

		override val entries: Set<Map.Entry<Key, Value>>
			get() {
				// Rebuilt on each read; each entry fetches its value only when value is read.
				val set = java.util.HashSet<Map.Entry<Key, Value>>()
				thisAbstractCountableMapKeys.forEach { entryKey ->
					set.add(object : Map.Entry<Key, Value> {
						override val key: Key
							get() = entryKey
						override val value: Value
							get() = getValueByKey(entryKey)
					})
				}
				return set
			}

	}

}
