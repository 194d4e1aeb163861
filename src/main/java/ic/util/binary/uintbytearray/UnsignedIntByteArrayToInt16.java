/*
 * Decodes a byte array of at most two bytes into a short; an empty array gives zero, and longer
 * arrays throw the shared OutOfLimit.OUT_OF_LIMIT.
 */
package ic.util.binary.uintbytearray;

import ic.base.primitives.Unsigned;
import ic.base.primitives.int16.ByteArray;
import ic.base.throwables.OutOfLimit;
import ic.util.binary.bits.GetBit;

public class UnsignedIntByteArrayToInt16 {

    private UnsignedIntByteArrayToInt16() {}

    public static short unsignedIntByteArrayToInt16OrThrowOutOfLimit(byte[] uintBytes) throws OutOfLimit {
        if(uintBytes.length == 0) return 0;
        if(uintBytes.length == 1) return Unsigned.unsignedInt8ToInt16(uintBytes[0]);
        if(uintBytes.length > 2) throw OutOfLimit.OUT_OF_LIMIT;
        // Two-byte input is refused when GetBit reports bit 0 of the first byte as set; unlike the
        // float readers, a leading zero byte is accepted.
        if(GetBit.getBitAsInt32(uintBytes[0], 0) == 1) throw OutOfLimit.OUT_OF_LIMIT;
        return ByteArray.int16FromByteArray(uintBytes);
    }

}
