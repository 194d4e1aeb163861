/*
 * Compares a bit list against the array's leading bits one by one, returning false at the first
 * difference.
 */
package ic.base.arrays.bytes.ext

import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.bit.BitList

fun ByteArray.startsWith(bits: BitList): Boolean {
    // A list longer than the array's bits cannot match; an empty list always matches.
    if (size * 8 < bits.length) return false
    for (i in 0L until bits.length) {
        val bit1 = try { getBitOrThrowIndexOutOfBounds(i) }
        catch (e: IndexOutOfBoundsException) {
            throw IndexOutOfBoundsException.Runtime(size * 8, i)
        }
        if (bit1 != bits[i]) return false
    }
    return true
}
