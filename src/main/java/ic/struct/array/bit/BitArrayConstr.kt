/*
 * Creates a bit array of the given length, packed eight bits per byte.
 */
package ic.struct.array.bit

fun BitArray(length: Long) : BitArray = DefaultBitArray(length)
