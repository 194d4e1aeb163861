/*
 * Encodes a String with stringToByteArray and exposes the resulting bytes as a ByteSequence.
 */
package ic.util.text.charset.ext

import ic.stream.sequence.ByteSequence
import ic.stream.sequence.frombytearray.ByteSequenceFromByteArray
import ic.util.text.charset.Charset

fun Charset.stringToByteSequence (string: String): ByteSequence =
	ByteSequenceFromByteArray(stringToByteArray(string))
