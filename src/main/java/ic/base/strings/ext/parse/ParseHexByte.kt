/*
 * Deprecated extension form that passes the receiver to
 * parseByteFromHexStringOrThrowUnableToParse, keeping its UnableToParseException on bad input.
 */
package ic.base.strings.ext.parse

import ic.base.primitives.bytes.funs.parseByteFromHexStringOrThrowUnableToParse
import ic.base.throwables.UnableToParseException

@Deprecated("Use parseByteFromHexStringOrThrowUnableToParse")
@Throws(UnableToParseException::class)
fun String.parseHexByteOrThrowUnableToParse(): Byte {
	return parseByteFromHexStringOrThrowUnableToParse(this)
}
