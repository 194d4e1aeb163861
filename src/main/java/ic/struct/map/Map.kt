/*
 * A read-only keyed lookup that gives a nullable value, plus the set of keys.
 */
package ic.struct.map

import ic.ifaces.getter.getter1.Getter1
import ic.struct.set.Set

interface Map<Key, Value> : Getter1<Value?, Key> {

	override operator fun get (key: Key): Value?

	val keys: Set<Key>

}
