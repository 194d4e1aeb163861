/*
 * Streams a wrapped array's bytes in order through a public index; close does nothing.
 */
package ic.stream.input.frombytearray

import ic.base.annotations.Throws
import ic.base.throwables.End
import ic.stream.input.ByteInput

class ByteInputFromByteArray internal constructor(

	private val byteArray : ByteArray

) : ByteInput {

	var index = 0

	@Throws
	override fun getNextByteOrThrowEnd () : Byte {
		// Reads index before advancing it, so an array of size 3 yields positions 0, 1 and 2, then
		// End.
		val index = index
		if (index >= byteArray.size) throw End
		this.index += 1
		return byteArray[index]
	}

	override fun close () {}

}
