/*
 * Gives finite sets equality and hashing based on their contents rather than identity.
 */
package ic.struct.set.finite

import ic.struct.collection.BaseCollection
import ic.struct.set.finite.funs.areFiniteSetsEqual

abstract class BaseFiniteSet<Item>: BaseCollection<Item>(), FiniteSet<Item> {

	/**
	 * Summing item hashes ignores order, so equal sets iterated differently hash alike.
	 */
	override fun hashCode(): Int {
		var hashCode = 0
		breakableForEach(action = { hashCode += it.hashCode() })
		return hashCode
	}

	override fun equals(other: Any?) = when (other) {
		is FiniteSet<*> -> areFiniteSetsEqual(this, other)
		else -> false
	}
}
