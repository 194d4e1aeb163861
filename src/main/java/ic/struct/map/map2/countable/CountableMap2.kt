/*
 * Describes a countable map keyed by Pair values, with a helper that takes both key components
 * separately. FromJavaMap adapts a Java map by wrapping its key set and forwarding lookups to it,
 * and Default adds constructors that build a HashMap.
 */
package ic.struct.map.map2.countable

import ic.struct.map.countable.CountableMap
import ic.struct.map.map2.incomplete.IncompleteMap2
import ic.struct.set.countable.CountableSet

interface CountableMap2 <Key1, Key2, Value> :

		IncompleteMap2<Key1, Key2, Value>,
		CountableMap<Pair<Key1, Key2>, Value>
{


	/**
	 * Pair equality is structural, so any pair with equal components matches.
	 */
	fun containsKeyPair(key1: Key1, key2: Key2): Boolean {
		return containsKey(Pair(key1, key2))
	}


	open class FromJavaMap <Key1, Key2, Value> (private val javaMap: Map<Pair<Key1, Key2>, Value>) :


			BaseCountableMap2<Key1, Key2, Value>()
	{


		override val keys: CountableSet<Pair<Key1, Key2>>
			get() = CountableSet.FromJavaSet(javaMap.keys)


		override fun get(key: Pair<Key1, Key2>) =
				javaMap.get(key)


	}


	class Default <Key1, Key2, Value> : FromJavaMap<Key1, Key2, Value> {


		constructor (javaMap: Map<Pair<Key1, Key2>, Value>) : super(javaMap)


		constructor () : this(java.util.HashMap())


		constructor (vararg keyValuePairs: Pair<Pair<Key1, Key2>, Value>) : this(
				java.util.HashMap<Pair<Key1, Key2>, Value>().apply {
					// A later pair overwrites an earlier one with an equal key, so ((1,2) to "a"),
					// ((1,2) to "b") leaves "b".
					for (keyValuePair in keyValuePairs) put(keyValuePair.first, keyValuePair.second)
				}
		)


	}


}
