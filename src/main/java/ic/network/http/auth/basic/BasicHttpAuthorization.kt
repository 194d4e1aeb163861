/*
 * Builds and parses HTTP Basic credentials. The header value is "Basic " followed by the Base64 of
 * "username:password", encoded in the default HTTP charset. Parsing reverses this on the text that
 * follows the scheme.
 */
package ic.network.http.auth.basic

import ic.base.throwables.UnableToParseException
import ic.network.http.auth.HttpAuthorization
import ic.text.input.TextInput
import ic.util.text.base64.base64StringToByteArray
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.bytesToString
import ic.util.text.charset.ext.stringToByteArray
import java.util.Base64

class BasicHttpAuthorization(val username: String, val password: String): HttpAuthorization {

	override val asHeaderString: String get() {
		val byteArray = Charset.defaultHttp.stringToByteArray("$username:$password")
		val base64ByteArray = Base64.getEncoder().encodeToString(byteArray)
		return "Basic $base64ByteArray"
	}


	internal companion object {
		@Throws(UnableToParseException::class)
		internal fun parseOrThrowUnableToParse(iterator: TextInput): BasicHttpAuthorization {
			// The limit of 2 keeps any later colons in the password, so decoded "a:b:c" gives
			// username "a" and password "b:c". A decoded value with no colon yields one element
			// and is rejected.
			val list = Charset.defaultHttp.bytesToString(iterator.readToString().base64StringToByteArray()).split(':', limit = 2)
			if (list.size != 2) throw UnableToParseException
			return BasicHttpAuthorization(username = list[0], password = list[1])
		}
	}
}
