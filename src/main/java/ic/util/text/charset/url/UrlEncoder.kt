/*
 * URL encoding and decoding helpers that default to Charset.defaultHttp and delegate to the
 * platform's charsets engine. Decoding comes in two forms: one that throws UnableToParseException
 * and one that turns that failure into a RuntimeException.
 */
package ic.util.text.charset.url

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import ic.base.throwables.UnableToParseException
import ic.util.text.charset.Charset

fun encodeUrl(
	string: String,
	charset: Charset = Charset.defaultHttp
) : String {
	return (AndroidBasePlatform as BasePlatform).charsetsEngine.encodeUrl(string, charset)
}


@Throws(UnableToParseException::class)
fun decodeUrlOrThrowUnableToParse (
	string: String,
	charset: Charset = Charset.defaultHttp
) : String {

	return (AndroidBasePlatform as BasePlatform).charsetsEngine.decodeUrlOrThrowUnableToParse(string, charset)
}


fun decodeUrl (
	string: String,
	charset: Charset = Charset.defaultHttp
) : String {
	try {
		return decodeUrlOrThrowUnableToParse(string, charset)
	} catch (e: UnableToParseException) {
		// The message carries the input string that failed to decode.
		throw RuntimeException("Can't URL-decode: $string")
	}
}


/**
 * JvmName stops these String extensions from clashing on the JVM with the top-level functions
 * above, which compile to the same static signature.
 */
@JvmName("encodeUrlOnReceiver")
fun String.encodeUrl (charset: Charset = Charset.defaultHttp) : String = encodeUrl(this, charset)


@Throws(UnableToParseException::class)
@JvmName("decodeUrlOrThrowUnableToParseOnReceiver")
fun String.decodeUrlOrThrowUnableToParse (charset: Charset = Charset.defaultHttp) : String {
	return decodeUrlOrThrowUnableToParse(this, charset)
}


@JvmName("decodeUrlOnReceiver")
fun String.decodeUrl (charset: Charset = Charset.defaultHttp) : String = decodeUrl(this, charset)
