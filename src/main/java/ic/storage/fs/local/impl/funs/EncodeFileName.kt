/*
 * Maps arbitrary keys to names the file system accepts, and back again. Valid names pass through
 * unchanged, while other names are URL-encoded behind a fixed prefix that decoding strips.
 */
package ic.storage.fs.local.impl.funs

import ic.base.throwables.UnableToParseException
import ic.util.text.charset.Charset
import ic.util.text.charset.url.decodeUrlOrThrowUnableToParse
import ic.util.text.charset.url.encodeUrl
import ic.util.text.path.isValidFileName

private const val URL_ENCODED_PREFIX = "URL_ENCODED_UTF_8."

internal fun encodeFileName (key: String): String =
	if (key.isValidFileName())
		key
	else
		(URL_ENCODED_PREFIX + key.encodeUrl())

internal fun decodeFileName (fileName: String): String =
	if (fileName.startsWith(URL_ENCODED_PREFIX)) {
		// 18 is the length of URL_ENCODED_PREFIX, so only the encoded part is left.
		val encoded = fileName.substring(18)
		try {
			encoded.decodeUrlOrThrowUnableToParse(Charset.defaultHttp)
		} catch (e: UnableToParseException) {
			// A prefixed name with malformed escapes fails here instead of being returned as is.
			throw RuntimeException("Can't URL-decode: $encoded")
		}
	} else
		fileName

@JvmName("encodeFileNameOnReceiver")
internal fun String.encodeFileName (): String = encodeFileName(this)

@JvmName("decodeFileNameOnReceiver")
internal fun String.decodeFileName (): String = decodeFileName(this)
