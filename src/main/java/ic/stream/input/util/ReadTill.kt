package ic.stream.input.util

import ic.base.throwables.End
import ic.base.throwables.NotExists
import ic.stream.ByteBuffer
import ic.stream.input.SafeByteInput
import ic.stream.sequence.ByteSequence

/**
 * byteArray must not be empty, since byteArray[0] is read first.
 */
fun readTillOrThrowNotExists(byteInput: SafeByteInput<*>, byteArray: ByteArray): ByteSequence {
	val buffer = ByteBuffer()
	outer@ while (true) {
		var matchPosition = 0
		while (true) {
			val nextByte = try {
				byteInput.nextByteOrThrowEnd
			} catch (e: End) {
				// Running out of input before a full match fails with no partial result.
				throw NotExists.NOT_EXISTS
			}
			if (nextByte == byteArray[matchPosition]) {
				matchPosition++
				if (matchPosition >= byteArray.size) {
					break@outer
				}
			} else {
				var position = 0
				if (matchPosition > 0) do {
					val byte = byteArray[position++]
					buffer.putByte(byte)
				} while (position < matchPosition)
				buffer.putByte(nextByte)
				continue@outer
			}
		}
	}
	// Holds the bytes before the delimiter.
	return buffer
}
