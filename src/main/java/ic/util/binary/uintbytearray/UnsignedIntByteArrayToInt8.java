/*
 * Decodes an array of at most one byte into a byte; an empty array gives zero, and longer arrays
 * throw OutOfLimit.
 */
package ic.util.binary.uintbytearray;

import ic.base.throwables.OutOfLimit;
import ic.util.binary.bits.GetBit;

public class UnsignedIntByteArrayToInt8 {

    private UnsignedIntByteArrayToInt8() {}

    public static byte unsignedIntByteArrayToInt8OrThrowOutOfLimit(byte[] uintBytes) throws OutOfLimit {
        if(uintBytes.length == 0) return 0;
        if(uintBytes.length > 1) throw OutOfLimit.OUT_OF_LIMIT;
        // The byte is refused when GetBit reports its bit 0 as set; otherwise it is returned
        // unchanged.
        if(GetBit.getBitAsInt32(uintBytes[0], 0) == 1) throw OutOfLimit.OUT_OF_LIMIT;
        return uintBytes[0];
    }

}
