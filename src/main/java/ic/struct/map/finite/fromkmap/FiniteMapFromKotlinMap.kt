/*
 * Adapts a Kotlin Map supplied by a subclass into a FiniteMap, and reads keys, count and values
 * from that map on each access.
 */
package ic.struct.map.finite.fromkmap

import ic.struct.map.finite.BaseFiniteMap
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.fromkset.FiniteSetFromKotlinSet

abstract class FiniteMapFromKotlinMap<Key, Value>: BaseFiniteMap<Key, Value>() {

	protected abstract fun getKotlinMap(): Map<Key, Value>


	override val keys: FiniteSet<Key> get() = FiniteSetFromKotlinSet(getKotlinMap().keys)

	/**
	 * Converts the Int size to Long.
	 */
	override val count get() = getKotlinMap().size.toLong()

	override fun get(key: Key) = getKotlinMap()[key]

}
