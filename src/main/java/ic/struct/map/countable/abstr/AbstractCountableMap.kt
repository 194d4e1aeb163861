/*
 * Adds counting to incomplete maps by narrowing keys to a countable set whose count becomes the
 * map's count.
 */
package ic.struct.map.countable.abstr

import ic.annotations.Narrowing
import ic.interfaces.countable.Countable
import ic.struct.map.incomplete.abstr.AbstractIncompleteMap
import ic.struct.set.countable.CountableSet

interface AbstractCountableMap <Key> : AbstractIncompleteMap<Key>, Countable {

	override val count : Int get() = keys.count

	@Narrowing
	override val keys : CountableSet<Key>

}
