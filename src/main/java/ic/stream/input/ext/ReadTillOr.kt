package ic.stream.input.ext

import ic.base.throwables.Break
import ic.base.throwables.End
import ic.stream.ByteBuffer
import ic.stream.input.SafeByteInput

/**
 * Collects bytes up to the delimiter; the delimiter itself is consumed but not stored.
 */
inline fun <Result> SafeByteInput<*>.tryReadTill(
	byteArrayToFind: ByteArray,
	onNotFound: (ByteBuffer) -> Result,
	onSuccess: (ByteBuffer) -> Result
) : Result {
	val buffer = ByteBuffer()
	var matchPosition = 0
	outer@ while (true) {
		matchPosition = 0
		while (true) {
			val nextByte = try {
				nextByteOrThrowEnd
			} catch (e: End) {
				break@outer
			}
			if (nextByte == byteArrayToFind[matchPosition]) {
				matchPosition++
				if (matchPosition >= byteArrayToFind.size) return onSuccess(buffer)
			} else {
				// After a mismatch, held-back bytes that can no longer start the delimiter are
				// real data, so they go into the buffer first.
				var keep = matchPosition
				while (keep > 0) {
					val start = matchPosition + 1 - keep
					var fits = true
					for (i in 0 until keep) {
						val b = if (start + i < matchPosition) byteArrayToFind[start + i] else nextByte
						if (b != byteArrayToFind[i]) { fits = false; break }
					}
					if (fits) break
					keep--
				}
				if (keep > 0) {
					try {
						for (i in 0 until matchPosition + 1 - keep) buffer.putByte(byteArrayToFind[i])
					} catch (ignored: Break) {}
					matchPosition = keep
					continue
				}
				try {
					for (i in 0 until matchPosition) buffer.putByte(byteArrayToFind[i])
				} catch (ignored: Break) {}
				buffer.putByte(nextByte)
				continue@outer
			}
		}
	}
	// The input ended in the middle of a partial match: keep the matched bytes
	var position = 0
	// A Break from putByte stops the flush of remaining matched bytes.
	while (position < matchPosition) {
		try { buffer.putByte(byteArrayToFind[position++]) }
		catch (ignored: Break) { break }
	}
	return onNotFound(buffer)
}
