/*
 * Encodes a String into bytes of the receiver charset using the platform's charsets engine.
 */
package ic.util.text.charset.ext

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import ic.util.text.charset.Charset

fun Charset.stringToByteArray (string: String): ByteArray =
	(AndroidBasePlatform as BasePlatform).charsetsEngine.stringToByteArray(string, charset = this)
