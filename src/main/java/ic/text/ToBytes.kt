/*
 * Encodes Text to bytes via its String form, using UTF-8 unless another charset is given.
 */
package ic.text

import ic.stream.sequence.ByteSequence
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteSequence

fun Text.toByteSequence(charset: Charset = Charset.UTF_8): ByteSequence = charset.stringToByteSequence(toString())
