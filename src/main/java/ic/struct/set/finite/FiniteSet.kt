/*
 * A set that is also a Collection, so its items can be traversed.
 */
package ic.struct.set.finite

import ic.struct.collection.Collection
import ic.struct.set.Set

interface FiniteSet<Item>: Set<Item>, Collection<Item> {

	companion object {}
}
