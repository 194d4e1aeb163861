/*
 * Joins several collections into one. forEach walks the parts in order and gives every item of
 * each part to the same action.
 */
package ic.struct.collection

import ic.ifaces.action.action1.Action1
import ic.struct.list.fromarray.ListFromArray

class JoinCollection<Item>(private val parts: Collection<Collection<Item>>) : BaseCollection<Item>() {

	constructor(vararg parts: Collection<Item>) : this(ListFromArray(arrayOf(*parts)))

	override fun forEach(action: Action1<in Item>) {
		parts.forEach { part -> part.forEach(action) }
	}
}
