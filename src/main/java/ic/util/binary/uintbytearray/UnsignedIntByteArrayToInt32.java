/*
 * Decodes an unsigned byte array of up to four bytes into an int, composing one to three bytes
 * directly and handing four bytes to Int32Bytes.
 */
package ic.util.binary.uintbytearray;

import ic.base.primitives.Unsigned;
import ic.base.primitives.int32.Int32Bytes;
import ic.base.throwables.OutOfLimit;
import ic.util.binary.bits.GetBit;

public class UnsignedIntByteArrayToInt32 {

    private UnsignedIntByteArrayToInt32() {}

    public static int unsignedIntByteArrayToInt32OrThrowOutOfLimit(byte[] uintBytes) throws OutOfLimit {
        if(uintBytes.length == 0) return 0;
        if(uintBytes.length == 1) return Unsigned.unsignedInt8ToInt32(uintBytes[0]);
        // Masking with 0xFF stops sign extension: {0x01, 0x80} gives 256 | 128 = 384, not a
        // negative number.
        if(uintBytes.length == 2) return (uintBytes[0] & 0xFF) << 8 | uintBytes[1] & 0xFF;
        if(uintBytes.length == 3) return (uintBytes[0] & 0xFF) << 16 | (uintBytes[1] & 0xFF) << 8 | uintBytes[2] & 0xFF;
        if(uintBytes.length > 4) throw OutOfLimit.OUT_OF_LIMIT;
        // Four-byte input is refused when GetBit reports bit 0 of the first byte as set.
        if(GetBit.getBitAsInt32(uintBytes[0], 0) == 1) throw OutOfLimit.OUT_OF_LIMIT;
        return Int32Bytes.int32FromBytes(uintBytes);
    }

}
