/*
 * Declares a keyed getter whose key membership is answered by looking the key up in its key set.
 */
package ic.struct.map.abstr

import ic.interfaces.getter.getter1.abstr.AbstractGetter1
import ic.struct.set.Set

interface AbstractMap <Key> : AbstractGetter1<Key> {

	fun containsKey (key: Key) : Boolean { return keys.contains(key) }

	val keys : Set<Key>

}
