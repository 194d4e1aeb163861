/*
 * A list that also allows replacing items by index and follows the Freezable contract.
 */
package ic.struct.array

import ic.base.throwables.IndexOutOfBoundsException
import ic.ifaces.immut.Freezable
import ic.struct.list.List

interface Array<Item> : List<Item>, Freezable {
	
	@Throws(IndexOutOfBoundsException::class)
	fun setOrThrowIndexOutOfBounds(index: Long, value: Item)
	
}
