package ic.base.primitives.bytes.funs

import ic.base.throwables.UnableToParseException

/**
 * Parses [String] to [Byte] assuming that value is hex string (radix == 16).
 * If [string] is not a hex number, throws [UnableToParseException].
 * Values outside of the byte range are truncated to their lowest 8 bits.
 */
fun parseByteFromHexStringOrThrowUnableToParse (string: String): Byte = try {
	// "ff" gives -1 and "1ff" (511) also gives -1. Integer.parseInt accepts a leading sign.
	Integer.parseInt(string, 16).toByte()
} catch (e: NumberFormatException) {
	// Empty input, non-hex text and values beyond the Int range all end up here.
	throw UnableToParseException
}
