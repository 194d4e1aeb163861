/*
 * Reads an unsigned byte array as a double, most significant byte first, multiplying by 256 per
 * byte; {0x01, 0x2C} gives 1*256 + 44 = 300.
 */
package ic.util.binary.uintbytearray;

import ic.base.throwables.WrongValue;

public class UnsignedIntByteArrayToFloat64 {

    private UnsignedIntByteArrayToFloat64() {}

    public static double unsignedIntByteArrayToFloat64(byte[] bytes) {
        if(bytes.length == 0) return 0.0;
        if(bytes[0] == 0) throw new WrongValue.Runtime("Byte array starts with zero byte");
        double float64 = 0.0;
        for(int i = 0; i < bytes.length; i++) {
            float64 *= 256.0;
            // Masking with 0xFF reads each byte as 0 to 255; values above 2^53 round to the
            // nearest double.
            float64 += (bytes[i] & 0xFF);
        }
        return float64;
    }

}
