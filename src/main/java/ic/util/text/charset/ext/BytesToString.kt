/*
 * Converts bytes to a String in the receiver charset through the platform's charsets engine; the
 * ByteSequence overload first copies the sequence into a byte array.
 */
package ic.util.text.charset.ext

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.util.text.charset.Charset

fun Charset.bytesToString (byteArray: ByteArray) : String =
	(AndroidBasePlatform as BasePlatform).charsetsEngine.byteArrayToString(byteArray, charset = this)

fun Charset.bytesToString (byteSequence: ByteSequence) : String = bytesToString(byteSequence.toByteArray())
