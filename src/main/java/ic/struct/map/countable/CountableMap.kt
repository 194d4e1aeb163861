/*
 * Defines finite, enumerable maps and provides three concrete forms. Default copies entries into a
 * java.util.HashMap, FromJavaMap reads through a supplied Java map, and Empty holds nothing.
 * Default's constructors fill the HashMap first and then hand it to FromJavaMap, whose keys and
 * get delegate to it. copy and toEditableMap both snapshot the map by looking up each key once
 * into a new editable HashMap.
 */
package ic.struct.map.countable

import ic.interfaces.getter.getter1.Getter1
import ic.interfaces.getter.getter2.Getter2
import ic.interfaces.iterable.Iterable
import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.ext.foreach.forEach
import ic.struct.map.countable.abstr.AbstractCountableMap
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.hash.HashMap
import ic.struct.map.incomplete.IncompleteMap
import ic.struct.set.countable.CountableSet
import kotlin.Pair

interface CountableMap <Key, Value>

	: IncompleteMap<Key, Value>, AbstractCountableMap<Key>, Iterable<Pair<Key, Value>> {

	fun copy () : CountableMap<Key, Value> {
		val map : EditableMap<Key, Value> = HashMap()
		keys.forEach { map[it] = this[it] }
		return map as CountableMap<Key, Value>
	}

	fun toEditableMap () : EditableMap<Key, Value> {
		val map : EditableMap<Key, Value> = HashMap()
		keys.forEach { map[it] = this[it] }
		return map
	}



	companion object



	class Default <Key, Value> : FromJavaMap<Key, Value> {

		constructor (javaMap: Map<Key, Value>) : super(javaMap)

		constructor () : this(java.util.HashMap<Key, Value>())

		// Pairs with a null value are skipped
		constructor (vararg keyValuePairs: Pair<Key, Value?>) : this(
			java.util.HashMap<Key, Value>().also { map ->
				for ((key, value) in keyValuePairs) {
					if (value != null) map[key] = value
				}
			}
		)

		/**
		 * keyToValue is called once per key; if the iterable repeats a key, the last computed
		 * value wins.
		 */
		constructor (keys: Iterable<Key>, keyToValue: Getter1<Value, Key>) : this (

			java.util.HashMap<Key, Value>().also { map ->
				keys.forEach { map[it] = keyToValue(it) }
			}

		)

		companion object {
			// Each generator yields a key and then a value computed from that generator and key;
			// when two generators produce the same key, the later one overwrites the earlier.
			fun <Generator, Key, Value> generate (
				generators: Iterable<Generator>,
				generateKey: Getter1<Key, Generator>,
				generateValue: Getter2<Value, Generator, Key>
			) : Default<Key, Value> {
				val map : java.util.HashMap<Key, Value> = java.util.HashMap()
				generators.forEach {
					val key = generateKey(it)
					map[key] = generateValue(it, key)
				}
				return Default(map)
			}
		}

	}



	open class FromJavaMap <Key, Value> (private val javaMap: Map<Key, Value>)
		: BaseCountableMap<Key, Value>() {

		/**
		 * Creates a new CountableSet.FromJavaSet wrapper each time keys is read.
		 */
		override val keys : CountableSet<Key> get() = CountableSet.FromJavaSet(javaMap.keys)

		override fun get (key: Key): Value? = javaMap[key]

	}



	class Empty<Key, Value> : BaseCountableMap<Key, Value>() {

		/**
		 * Created on the first keys access and reused afterwards.
		 */
		private var keysField : CountableSet.Empty<Key>? = null

		override val keys : CountableSet.Empty<Key> get() {
			if (keysField == null) keysField = CountableSet.Empty()
			return keysField!!
		}

		override fun get(key: Key): Value? = null

	}

}
