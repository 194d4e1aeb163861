/*
 * Bit arrays route both the bit-specific accessors and the generic get and set through
 * implementGetBit and implementSetBit. The bit accessors check only bounds. The generic
 * setOrThrowIndexOutOfBounds from BaseArray also checks the frozen flag.
 */
package ic.struct.array.bit

import ic.base.primitives.bit.Bit
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.array.BaseArray

abstract class BaseBitArray : BaseArray<Bit>(), BitArray {
	
	
	@Throws(IndexOutOfBoundsException::class)
	override fun getBitOrThrowIndexOutOfBounds(index: Long) : Bit {
		throwIndexOutOfBoundsIfIndexIsInvalid(index)
		return implementGetBit(index)
	}
	
	@Throws(IndexOutOfBoundsException::class)
	override fun setBitOrThrowIndexOutOfBounds(index: Long, value: Bit) {
		throwIndexOutOfBoundsIfIndexIsInvalid(index)
		implementSetBit(index, value)
	}
	
	abstract fun implementGetBit(index: Long) : Bit
	abstract fun implementSetBit(index: Long, value: Bit)
	
	/**
	 * Routing generic access to the bit methods means subclasses implement only those two.
	 */
	override fun implementGet(index: Long) = implementGetBit(index)
	override fun implementSet(index: Long, item: Bit) = implementSetBit(index, item)
	
	
}
