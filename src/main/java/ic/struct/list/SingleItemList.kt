/*
 * List of length one whose get returns item, which subclasses supply.
 */
package ic.struct.list

import ic.annotations.Valid

abstract class SingleItemList<Item>() : BaseList<Item>() {


	override fun implementGet(@Valid index: Long): Item = item

	protected abstract val item: Item

	override val length: Long get() = 1L


}
