/*
 * Views an object array as a list of Item without copying it, and reports the immutability flag
 * the caller passed.
 */
package ic.struct.list.fromarray

import ic.struct.list.BaseList

class ListFromArray<Item> internal constructor (
		private val array : Array<out Any?>,
		private val isArrayImmutable : Boolean
) : BaseList<Item>() {

	override val isListImmutable get() = isArrayImmutable

	override val length: Long get() = array.size.toLong()

	override fun implementGet(index: Long): Item {
		// Unchecked: an element of the wrong type fails only where the item is used.
		@Suppress("UNCHECKED_CAST")
		return array[index.toInt()] as Item
	}

}
