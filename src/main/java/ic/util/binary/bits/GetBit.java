package ic.util.binary.bits;

/**
 * Reads one bit of a byte. Index 0 is the most significant bit and 7 the least, the order in which
 * the bits of a big-endian number are written.
 */
public class GetBit {

    private GetBit() {}

    public static int getBitAsInt32(byte b, int index) {
        return (b >> (7 - index)) & 1;
    }

    public static boolean getBitAsBoolean(byte b, int index) {
        return getBitAsInt32(b, index) == 1;
    }

}
