package ic.struct.map.map2

import ic.struct.map.Map

/**
 * A map by two keys, keyed by the Pair of both.
 */
interface Map2<Key1, Key2, Value> : Map<Pair<Key1, Key2>, Value> {

	operator fun get (key1: Key1, key2: Key2) : Value? = get(Pair(key1, key2))

}
