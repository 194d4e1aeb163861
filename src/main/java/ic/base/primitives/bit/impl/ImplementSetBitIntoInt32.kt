/*
 * Sets or clears one Int bit through the mask 1 shl index; for example, 4 with index 0 and One
 * gives 5.
 */
package ic.base.primitives.bit.impl

import ic.base.primitives.bit.Bit

internal fun implementSetBitIntoInt32(int32: Int, index: Int, bit: Bit): Int =
	(1 shl index).let {
		if (bit == Bit.One) int32 or it
		else int32 and it.inv()
	}
