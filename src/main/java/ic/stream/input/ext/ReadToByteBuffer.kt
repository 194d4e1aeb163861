package ic.stream.input.ext

import ic.base.throwables.End
import ic.base.throwables.IoException
import ic.stream.ByteBuffer
import ic.stream.input.ByteInput

/**
 * Reads the input to its end into a new ByteBuffer, then closes the input.
 */
@Throws(IoException::class)
fun ByteInput.readToByteBuffer () : ByteBuffer {
	val buffer = ByteBuffer()
	try {
		while (true) buffer.putByte(getNextByteOrThrowEnd())
	} catch (end: End) {
	} finally {
		close()
	}
	return buffer
}
