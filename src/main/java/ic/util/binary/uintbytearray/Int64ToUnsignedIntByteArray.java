/*
 * Encodes a non-negative long as the shortest byte array with no leading zero byte, built from the
 * eight bytes Int64Bytes.int64ToBytes returns.
 */
package ic.util.binary.uintbytearray;

import ic.base.primitives.int64.Int64Bytes;

public class Int64ToUnsignedIntByteArray {

    private Int64ToUnsignedIntByteArray() {}

    public static byte[] int64ToUnsignedIntByteArrayOrNull(long longValue) {
        // Negative values have no unsigned form here and yield null.
        if(longValue < 0) return null;
        byte[] bytes = Int64Bytes.int64ToBytes(longValue);
        // With a non-zero first byte all eight bytes are needed, so the array from int64ToBytes is
        // returned as it is.
        if(bytes[0] != 0) return bytes;
        if(bytes[1] != 0) return new byte[] {bytes[1], bytes[2], bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]};
        if(bytes[2] != 0) return new byte[] {bytes[2], bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]};
        if(bytes[3] != 0) return new byte[] {bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]};
        if(bytes[4] != 0) return new byte[] {bytes[4], bytes[5], bytes[6], bytes[7]};
        if(bytes[5] != 0) return new byte[] {bytes[5], bytes[6], bytes[7]};
        if(bytes[6] != 0) return new byte[] {bytes[6], bytes[7]};
        if(bytes[7] != 0) return new byte[] {bytes[7]};
        // Only zero reaches this line, and it is encoded as an empty array.
        return new byte[0];
    }

}
