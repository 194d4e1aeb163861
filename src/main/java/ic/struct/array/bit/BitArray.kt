/*
 * A bit list that is also an array of Bit, adding a setter that takes a Bit value by index.
 */
package ic.struct.array.bit

import ic.base.primitives.bit.Bit
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.array.Array
import ic.struct.list.bit.BitList

interface BitArray : BitList, Array<Bit> {
	
	@Throws(IndexOutOfBoundsException::class)
	fun setBitOrThrowIndexOutOfBounds(index: Long, value: Bit)
	
}
