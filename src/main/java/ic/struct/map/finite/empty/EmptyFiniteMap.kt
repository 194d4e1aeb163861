/*
 * Supplies a map that answers every query with nothing.
 */
package ic.struct.map.finite.empty

import ic.struct.map.finite.BaseFiniteMap
import ic.struct.set.finite.FiniteSet

/**
 * A map with no keys.
 */
class EmptyFiniteMap<Key, Value> : BaseFiniteMap<Key, Value>() {

	/**
	 * A new empty key set is built on each read.
	 */
	override val keys : FiniteSet<Key> get() = FiniteSet()

	override val count : Long get() = 0L

	override fun get (key: Key) : Value? = null

}
