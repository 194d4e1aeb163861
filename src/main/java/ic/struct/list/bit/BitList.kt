package ic.struct.list.bit

import ic.base.primitives.bit.Bit
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.List

/**
 * A list of bits that can also be read as the bytes holding them.
 */
interface BitList : List<Bit> {

	@Throws(IndexOutOfBoundsException::class)
	fun getBitOrThrowIndexOutOfBounds(index: Long) : Bit

	val asByteArray : ByteArray

}
