/*
 * Deprecated extension wrappers over parseByteSequenceFromHexStringOrThrow. One returns its
 * ByteSequence as it is; the other copies it into a ByteArray.
 */
package ic.base.strings.ext.parse

import ic.base.arrays.bytes.funs.parseByteSequenceFromHexStringOrThrow
import ic.base.throwables.UnableToParseException
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.ext.toByteArray

@Deprecated("Use parseByteSequenceFromHexStringOrThrowUnableToParse")
@Throws(UnableToParseException::class)
fun String.parseHexByteSequenceOrThrowUnableToParse() : ByteSequence {
	return this.parseByteSequenceFromHexStringOrThrow()
}

@Deprecated("Use parseByteArrayFromHexString")
fun String.parseHexByteArray() : ByteArray {

	try {
		return this.parseByteSequenceFromHexStringOrThrow().toByteArray()
	}
	catch (ex: UnableToParseException) {
		// Failure comes out as UnableToParseException.Runtime, with no message naming the input.
		throw UnableToParseException.Runtime()
	}

}
