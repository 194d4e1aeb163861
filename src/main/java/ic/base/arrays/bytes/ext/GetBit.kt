/*
 * Treats a byte array as size*8 bits; the checked lookup throws IndexOutOfBoundsException, and
 * getBit rethrows it as a runtime exception carrying the bit count and index.
 */
package ic.base.arrays.bytes.ext

import ic.base.primitives.bit.Bit
import ic.base.primitives.bytes.ext.getBitOrThrowIndexOutOfBounds
import ic.base.throwables.IndexOutOfBoundsException

fun ByteArray.getBit(index: Long): Bit {
    try { return getBitOrThrowIndexOutOfBounds(index) }
    catch (e: IndexOutOfBoundsException) {
        throw IndexOutOfBoundsException.Runtime(size * 8, index)
    }
}

@Throws(IndexOutOfBoundsException::class)
fun ByteArray.getBitOrThrowIndexOutOfBounds(index: Long): Bit {
    // Negative indices and any index at or past size*8 are rejected before any byte is read.
    if (index !in 0 until size * 8) throw IndexOutOfBoundsException
    // Index 13, for example, reads byte 1 at bit position 5 within it.
    val byteIndex = index / 8
    val bitByteIndex = index % 8
    val byte = this[byteIndex.toInt()]
    val indexByte = bitByteIndex.toInt()
    try {
        return byte.getBitOrThrowIndexOutOfBounds(indexByte)
    }
    catch (e: IndexOutOfBoundsException) {
        throw IndexOutOfBoundsException.Runtime(8, bitByteIndex)
    }
}
