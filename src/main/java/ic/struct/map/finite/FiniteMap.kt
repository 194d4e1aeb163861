package ic.struct.map.finite

import ic.ifaces.hascount.HasCount
import ic.struct.map.Map
import ic.struct.set.finite.FiniteSet

/**
 * A map with a finite set of keys, which can be counted and walked. A key that is not in keys gives
 * null.
 */
interface FiniteMap<Key, Value> : Map<Key, Value>, HasCount {

	override val keys : FiniteSet<Key>

	/**
	 * An empty companion lets extensions be declared on FiniteMap itself.
	 */
	companion object

}
