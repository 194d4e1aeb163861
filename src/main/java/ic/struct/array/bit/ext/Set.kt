/*
 * Enables bitArray[index] = bit syntax, turning the checked out-of-bounds exception into a runtime
 * one that carries the array length and index.
 */
package ic.struct.array.bit.ext

import ic.base.primitives.bit.Bit
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.array.bit.BitArray

inline operator fun BitArray.set(index: Long, value: Bit) {
	try { setBitOrThrowIndexOutOfBounds(index, value) }
	catch (_: ic.base.throwables.IndexOutOfBoundsException) { throw IndexOutOfBoundsException.Runtime(length, index) }
}
