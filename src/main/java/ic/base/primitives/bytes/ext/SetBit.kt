/*
 * Returns the byte with bit index set for One or cleared otherwise; for example, 0 with index 7
 * and One gives -128.
 */
package ic.base.primitives.bytes.ext

import ic.base.primitives.bit.Bit
import ic.base.throwables.IndexOutOfBoundsException

fun Byte.setBitOrThrowIndexOutOfBounds (index: Int, bit: Bit): Byte =
	if (index !in 0 until 8) throw IndexOutOfBoundsException
	else (1 shl index).let { if (bit == Bit.One) this.toInt() or it else this.toInt() and it.inv() }.toByte()

/**
 * Rethrows a range failure as Runtime, carrying size 8 and the original Long index.
 */
fun Byte.setBit (index: Long, bit: Bit) = try {
	setBitOrThrowIndexOutOfBounds(index.toInt(), bit)
} catch (e: IndexOutOfBoundsException) {
	throw IndexOutOfBoundsException.Runtime(8, index)
}
