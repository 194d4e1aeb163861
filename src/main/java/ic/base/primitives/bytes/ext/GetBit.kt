/*
 * Reads bit index of a byte, counting from the lowest bit; an index outside 0..7 fails.
 */
package ic.base.primitives.bytes.ext

import ic.base.primitives.bit.Bit
import ic.base.throwables.IndexOutOfBoundsException

internal fun Byte.getBitOrThrowIndexOutOfBounds (index: Int): Bit =
	if (index !in 0 until 8) throw IndexOutOfBoundsException
	else Bit((this.toInt() shr index and 1).toByte())

/**
 * The Long index is cut to Int before the check, and the failure is rethrown as Runtime with size
 * 8.
 */
internal fun Byte.getBit (index: Long): Bit = try {
	getBitOrThrowIndexOutOfBounds(index.toInt())
} catch (e: IndexOutOfBoundsException) {
	throw IndexOutOfBoundsException.Runtime(8, index)
}
