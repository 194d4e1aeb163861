package ic.struct.collection

import ic.interfaces.action.Action1
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.fromarray.ListFromArray

class JoinCollection<Item>(private val parts: Collection<Collection<Item>>) : BaseCollection<Item>() {

	constructor(vararg parts: Collection<Item>) : this(ListFromArray(arrayOf(*parts)))

	/**
	 * Visits parts in order; an item present in several parts is visited once per part.
	 */
	override fun implementForEach(action: Action1<Item>) {
		parts.forEach { part -> part.forEach(action) }
	}
}
