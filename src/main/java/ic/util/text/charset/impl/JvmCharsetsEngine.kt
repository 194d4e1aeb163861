/*
 * Implements the charsets engine with the JVM's own Charset, URLEncoder and URLDecoder classes,
 * resolving the given Charset by its jvmName on every call.
 */
package ic.util.text.charset.impl

import ic.base.throwables.UnableToParseException
import ic.util.text.charset.Charset
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

object JvmCharsetsEngine : CharsetsEngine {

	override fun stringToByteArray(string: String, charset: Charset): ByteArray {
		val jvmCharset = java.nio.charset.Charset.forName(charset.jvmName)
		return string.toByteArray(charset = jvmCharset)
	}

	override fun byteArrayToString(byteArray: ByteArray, charset: Charset): String {
		val jvmCharset = java.nio.charset.Charset.forName(charset.jvmName)
		return String(byteArray, charset = jvmCharset)
	}

	override fun encodeUrl(string: String, charset: Charset): String {
		return try {
			URLEncoder.encode(string, charset.jvmName)
		} catch (e: UnsupportedEncodingException) {
			// An encoding name the JVM does not know is raised as an Error, not as a recoverable
			// exception.
			throw Error(e)
		}
	}

	override fun decodeUrlOrThrowUnableToParse(
		string: String, charset: Charset
	): String {
		return try {
			URLDecoder.decode(string, charset.jvmName)
		} catch (e: Exception) {
			// Any decoding failure, such as a malformed percent escape, becomes
			// UnableToParseException, and the original exception is not kept.
			throw UnableToParseException
		}
	}
}
