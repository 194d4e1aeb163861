/*
 * Describes maps defined for every key, so their keys are the universe set.
 */
package ic.struct.map.complete

import ic.struct.map.Map
import ic.struct.set.Set

interface CompleteMap <Key, Value> : Map<Key, Value> {

	override val keys : Set.Universe<Key> get() = Set.Universe()

}
