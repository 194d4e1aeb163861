/*
 * Stores bits packed eight per byte and exposes the backing bytes as asByteArray. Bit i is kept in
 * byte i / 8 at position i % 8. Reads and writes go through the Byte extension functions for
 * single bits.
 */
package ic.struct.array.bit

import ic.base.primitives.bit.Bit
import ic.base.primitives.bytes.ext.getBitOrThrowIndexOutOfBounds
import ic.base.primitives.bytes.ext.setBitOrThrowIndexOutOfBounds
import ic.base.throwables.IndexOutOfBoundsException

internal class DefaultBitArray constructor(
	
		override val length : Long,
		
		// One byte per 8 bits, rounded up for non-negative lengths
		private val byteArray: ByteArray = ByteArray(
				
				size = (
					if (length < 0) length / 8
					else {
						/**
						 * For example, length 10 gives quotient 1, and 8 is not 10, so 2 bytes are
						 * allocated; length 16 gives exactly 2.
						 */
						val quotient = length / 8
						if (8 * quotient != length) quotient + 1 else quotient
					}
				).toInt()
				
		)
	
) : BaseBitArray() {
	
	
	// Returns the backing array itself, so writing to it changes the stored bits.
	override val asByteArray : ByteArray get() = byteArray
	
	
	override fun implementGetBit(index: Long): Bit {
		val byteSize: Long = 8
		val byteIndex = index / byteSize
		val bitIndex = index % byteSize
		val byte = byteArray[byteIndex.toInt()]
		// The Byte extension throws a checked exception, which is rethrown as a runtime one
		// reporting the position within the byte against a range of 8.
		return try { byte.getBitOrThrowIndexOutOfBounds(bitIndex.toInt()) }
		catch (_: ic.base.throwables.IndexOutOfBoundsException) { throw IndexOutOfBoundsException.Runtime(8, bitIndex) }
	}
	
	override fun implementSetBit(index: Long, value: Bit) {
		val byteSize: Long = 8
		val byteIndex = index / byteSize
		val bitIndex = index % byteSize
		val byte = byteArray[byteIndex.toInt()]
		// The extension returns an updated byte value, so it has to be stored back into the array.
		byteArray[byteIndex.toInt()] = try { byte.setBitOrThrowIndexOutOfBounds(bitIndex.toInt(), value) }
		catch (_: ic.base.throwables.IndexOutOfBoundsException) { throw IndexOutOfBoundsException.Runtime(8, bitIndex) }
	}
	
	
}
