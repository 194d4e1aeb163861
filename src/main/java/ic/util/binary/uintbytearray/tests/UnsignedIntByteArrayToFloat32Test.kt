/*
 * Tests UnsignedIntByteArrayToFloat32 as a big-endian decoder of unsigned bytes into a Float. A
 * local helper packs int values into a byte array, one byte per value. The test first checks that
 * the single byte 0 and the pair (0, 255) are rejected with WrongValue.Runtime. It then decodes
 * one- and two-byte inputs through two local test overloads and compares each result with the
 * expected float.
 */
package ic.util.binary.uintbytearray.tests

import ic.base.arrays.Arrays
import ic.base.primitives.bytes.Unsigned
import ic.base.throwables.WrongValue
import ic.test.Test
import ic.text.TextOutput
import ic.util.binary.uintbytearray.UnsignedIntByteArrayToFloat32

// Builds a byte array where each byte holds one unsigned int value
private fun unsignedIntsToByteArray(vararg uints: Int): ByteArray {
    val byteArray = Arrays.createByteArray(uints.size)
    for (i in uints.indices) {
        byteArray[i] = Unsigned.unsignedInt32ToByte(uints[i])
    }
    return byteArray
}

class UnsignedIntByteArrayToFloat32Test: Test() {

    override fun TextOutput.runTest() {
        val output = this

        output.writeLine("UnsignedIntByteArrayToFloat32Test started")

        try {
            UnsignedIntByteArrayToFloat32.unsignedIntByteArrayToFloat32(
                unsignedIntsToByteArray(0)
            )
            // Only reached if no WrongValue.Runtime was thrown; AssertionError is not caught by
            // the catch below, so it fails the test.
            throw AssertionError(null)
        } catch (wrongValue: WrongValue.Runtime) { }

        try {
            UnsignedIntByteArrayToFloat32.unsignedIntByteArrayToFloat32(
                unsignedIntsToByteArray(0, 255)
            )
            throw AssertionError(null)
        } catch (wrongValue: WrongValue.Runtime) { }

        fun test(uint: Int, resultInt: Float) {
            val result = UnsignedIntByteArrayToFloat32.unsignedIntByteArrayToFloat32(
                unsignedIntsToByteArray(uint)
            )
            if (result != resultInt) throw AssertionError(null)
        }

        // Passes the first value as the more significant byte of a two-byte input.
        fun test(notSigned: Int, notSigned2: Int, resultInt: Float) {
            val result = UnsignedIntByteArrayToFloat32.unsignedIntByteArrayToFloat32(
                unsignedIntsToByteArray(notSigned, notSigned2)
            )
            if (result != resultInt) throw AssertionError(null)
        }

        test( 0x0000001, resultInt = 1f)
        test( 0x0000002, resultInt = 2f)
        test( 0x0000003, resultInt = 3f)
        test( 0x0000004, resultInt = 4f)
        test( 0x0000008, resultInt = 8f)
        test( 0x0000010, resultInt = 16f)
        test( 0x0000020, resultInt = 32f)
        test( 0x0000040, resultInt = 64f)
        test( 0x0000080, resultInt = 128f)
        test( 0x00000FF, resultInt = 255f)
        // First byte is the high byte: 1 * 256 + 0 = 256.
        test(0x00000001, 0x00000000, resultInt = 256f)
        // 0x80 * 256 + 0 = 128 * 256 = 32768.
        test(0x00000080, 0x00000000, resultInt = 32768f)

        output.writeLine("UnsignedIntByteArrayToFloat32Test passed")
    }

}
