package ic.stream.output.ext

import ic.base.primitives.long_.toByteArray
import ic.stream.output.ByteOutput
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteArray

/**
 * Writes a length-prefixed string: first the encoded byte count via toByteArray, then the encoded
 * bytes, so the prefix counts bytes, not characters.
 */
fun ByteOutput.writeString (string: String, charset: Charset = Charset.utf8) {
	val array = charset.stringToByteArray(string)
	for (byte in array.size.toByteArray()) putByte(byte)
	for (byte in array) putByte(byte)
}
