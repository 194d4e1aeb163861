/*
 * Decodes an unsigned byte array of up to eight bytes into a long, most significant byte first,
 * and returns -1 instead of throwing when it cannot.
 */
package ic.util.binary.uintbytearray;

import ic.util.binary.bits.GetBit;

public class UnsignedIntByteArrayToInt64 {

    private UnsignedIntByteArrayToInt64() {}

    public static long unsignedIntByteArrayToInt64OrNegativeOne(byte[] uintBytes) {
        // For up to seven bytes the result is at most 2^56 - 1, so it can never be confused with
        // the -1 failure value.
        if(uintBytes.length == 0) return 0L;
        if(uintBytes.length == 1) return uintBytes[0] & 0xFF;
        // The 0xFFL masks widen each byte to long before shifting; with int operands a shift by 32
        // or more would wrap, because Java masks int shift counts to five bits.
        if(uintBytes.length == 2) return (uintBytes[0] & 0xFFL) << 8 | uintBytes[1] & 0xFFL;
        if(uintBytes.length == 3) return (uintBytes[0] & 0xFFL) << 16 | (uintBytes[1] & 0xFFL) << 8 | uintBytes[2] & 0xFFL;
        if(uintBytes.length == 4) return (uintBytes[0] & 0xFFL) << 24 | (uintBytes[1] & 0xFFL) << 16 | (uintBytes[2] & 0xFFL) << 8 | uintBytes[3] & 0xFFL;
        if(uintBytes.length == 5) return (uintBytes[0] & 0xFFL) << 32 | (uintBytes[1] & 0xFFL) << 24 | (uintBytes[2] & 0xFFL) << 16 | (uintBytes[3] & 0xFFL) << 8 | uintBytes[4] & 0xFFL;
        if(uintBytes.length == 6) return (uintBytes[0] & 0xFFL) << 40 | (uintBytes[1] & 0xFFL) << 32 | (uintBytes[2] & 0xFFL) << 24 | (uintBytes[3] & 0xFFL) << 16 | (uintBytes[4] & 0xFFL) << 8 | uintBytes[5] & 0xFFL;
        if(uintBytes.length == 7) return (uintBytes[0] & 0xFFL) << 48 | (uintBytes[1] & 0xFFL) << 40 | (uintBytes[2] & 0xFFL) << 32 | (uintBytes[3] & 0xFFL) << 24 | (uintBytes[4] & 0xFFL) << 16 | (uintBytes[5] & 0xFFL) << 8 | uintBytes[6] & 0xFFL;
        if(uintBytes.length == 8) {
            // An eight-byte array is refused with -1 when GetBit reports bit 0 of the first byte
            // as set.
            if(GetBit.getBitAsInt32(uintBytes[0], 0) == 1) return -1;
            return (uintBytes[0] & 0xFFL) << 56 | (uintBytes[1] & 0xFFL) << 48 | (uintBytes[2] & 0xFFL) << 40 | (uintBytes[3] & 0xFFL) << 32 | (uintBytes[4] & 0xFFL) << 24 | (uintBytes[5] & 0xFFL) << 16 | (uintBytes[6] & 0xFFL) << 8 | uintBytes[7] & 0xFFL;
        }

        // Arrays longer than eight bytes also yield -1.
        return -1;
    }

}
