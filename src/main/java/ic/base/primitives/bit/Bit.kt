/*
 * Holds a single bit in an Int8 whose value can only be 0 or 1.
 */
package ic.base.primitives.bit

import ic.base.assert_.AssertException
import Int8

@JvmInline value class Bit(val asInt8: Int8) {

    init {
        // Any other value throws AssertException, so each Bit holds 0 or 1.
        if (asInt8 != Int8(0) && asInt8 != Int8(1)) throw AssertException(null)
    }
    companion object {

        val One = Bit(Int8(1))

    }
}
