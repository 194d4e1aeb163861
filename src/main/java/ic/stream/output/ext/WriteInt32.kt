/*
 * Writes an Int as the bytes its toByteArray conversion yields.
 */
package ic.stream.output.ext

import ic.base.primitives.long_.toByteArray
import ic.stream.output.ByteOutput

fun ByteOutput.writeInt32 (int32: Int) {
	for (byte in int32.toByteArray()) putByte(byte)
}
