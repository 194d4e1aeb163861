/*
 * Reads an unsigned byte array as a float, most significant byte first, multiplying by 256 per
 * byte; {0x01, 0x2C} gives 1*256 + 44 = 300.
 */
package ic.util.binary.uintbytearray;

import ic.base.throwables.WrongValue;

public class UnsignedIntByteArrayToFloat32 {

    private UnsignedIntByteArrayToFloat32() {}

    public static float unsignedIntByteArrayToFloat32(byte[] bytes) {
        if(bytes.length == 0) return 0.0f;
        if(bytes[0] == 0) throw new WrongValue.Runtime("Byte array starts with zero byte");
        float float32 = 0.0f;
        for(int i = 0; i < bytes.length; i++) {
            float32 *= 256.0f;
            // Masking with 0xFF reads each byte as 0 to 255; values above 2^24 round to the
            // nearest float.
            float32 += (bytes[i] & 0xFF);
        }
        return float32;
    }

}
