/*
 * Encodes the string into bytes with the given charset and wraps that array as a ByteSequence.
 */
package ic.base.strings.ext

import ic.stream.sequence.ByteSequence
import ic.stream.sequence.frombytearray.ByteSequenceFromByteArray
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteArray

fun String.toByteSequence (charset: Charset) : ByteSequence {

	val bytes = charset.stringToByteArray(this)

	return ByteSequenceFromByteArray(bytes)
}
