/*
 * Shifts int32 right by index and keeps only its lowest bit as a Bit.
 */
package ic.base.primitives.bit.impl

import ic.base.primitives.bit.Bit

internal fun implementGetBitFromInt32(int32: Int, index: Int): Bit =
	Bit(int32.shr(index).and(1).toByte())
