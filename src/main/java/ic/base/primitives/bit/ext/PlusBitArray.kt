/*
 * Prepends one bit to a bit list and returns a new DefaultBitArray that is one element longer. The
 * receiver goes to index 0, and each list bit at index i is copied to i + 1. For example, One +
 * [0, 1] gives [1, 0, 1]. Checked index errors on writes are rethrown as the unchecked
 * IndexOutOfBoundsException.Runtime, with the array length and the failing index.
 */
package ic.base.primitives.bit.ext

import ic.base.primitives.bit.Bit
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.array.bit.BitArray
import ic.struct.array.bit.DefaultBitArray
import ic.struct.list.bit.BitList

internal inline operator fun Bit.plus(bitList: BitList): BitArray {
    val length = bitList.length
    val resultArray : BitArray = DefaultBitArray(length = length + 1)
    try {
        // An empty list still yields a one-element array that holds only this bit.
        resultArray.setBitOrThrowIndexOutOfBounds(0L, this)
    } catch (e: IndexOutOfBoundsException) {
        throw IndexOutOfBoundsException.Runtime(resultArray.length, 0L)
    }
    var index = 0L
    while (index < length) {
        val bit = bitList[index]
        // The result index is shifted by one to leave room for the prepended bit.
        val resultIndex = index + 1
        try {
            resultArray.setBitOrThrowIndexOutOfBounds(resultIndex, bit)
        } catch (e: IndexOutOfBoundsException) {
            throw IndexOutOfBoundsException.Runtime(resultArray.length, resultIndex)
        }
        index = resultIndex
    }
    return resultArray
}
