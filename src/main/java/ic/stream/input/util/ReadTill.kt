/*
 * Reads bytes until the delimiter byteArray has been fully matched and returns everything read
 * before it. The delimiter is consumed but not put in the buffer. If input ends first, NotExists
 * is thrown and the buffered bytes are lost. On a mismatch it keeps the longest tail of the
 * matched bytes plus the new byte that is still a delimiter prefix, so overlapping matches are not
 * missed.
 */
package ic.stream.input.util

import ic.base.throwables.End
import ic.base.throwables.NotExists
import ic.stream.ByteBuffer
import ic.stream.input.SafeByteInput
import ic.stream.sequence.ByteSequence

fun readTillOrThrowNotExists(byteInput: SafeByteInput<*>, byteArray: ByteArray): ByteSequence {
	val buffer = ByteBuffer()
	outer@ while (true) {
		var matchPosition = 0
		while (true) {
			val nextByte = try {
				byteInput.nextByteOrThrowEnd
			} catch (e: End) {
				throw NotExists.NOT_EXISTS
			}
			if (nextByte == byteArray[matchPosition]) {
				matchPosition++
				if (matchPosition >= byteArray.size) {
					break@outer
				}
			} else {
				// Delimiter "aab", input "aaab": at the third 'a', matchPosition is 2 and length
				// is 3. Shift 1 leaves "aa", a prefix, so one 'a' is flushed and matching resumes
				// at 2. With delimiter "ab" and input "ac", no shift fits, shift reaches 2, and
				// both "a" and "c" are flushed.
				val length = matchPosition + 1
				var shift = 1
				while (shift < length) {
					var i = 0
					while (shift + i < length) {
						val byte = if (shift + i < matchPosition) byteArray[shift + i] else nextByte
						if (byte != byteArray[i]) break
						i++
					}
					if (shift + i >= length) break
					shift++
				}
				var position = 0
				while (position < shift) {
					val byte = if (position < matchPosition) byteArray[position] else nextByte
					buffer.putByte(byte)
					position++
				}
				matchPosition = length - shift
			}
		}
	}
	return buffer
}
