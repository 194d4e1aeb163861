/*
 * Base for one-item lists: the length is 1, implementGet returns item for any index, and
 * immutability comes from isItemImmutable.
 */
package ic.struct.list.single

import ic.struct.list.BaseList

abstract class SingleItemList<Item> : BaseList<Item>() {

	override val isListImmutable get() = isItemImmutable()
	protected abstract fun isItemImmutable (): Boolean

	override fun implementGet(index: Long): Item = item
	protected abstract val item : Item

	override val length: Long get() = 1L

}
