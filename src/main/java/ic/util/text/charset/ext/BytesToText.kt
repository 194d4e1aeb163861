/*
 * Decodes a byte sequence in the receiver charset via bytesToString and wraps the resulting String
 * as a Text.
 */
package ic.util.text.charset.ext

import ic.stream.sequence.ByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.text.Text
import ic.text.fromstr.TextFromString
import ic.util.text.charset.Charset

fun Charset.bytesToText (byteSequence: ByteSequence) : Text {
	return Text.TextFromString(bytesToString(byteSequence.toByteArray()))
}
