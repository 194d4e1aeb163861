/*
 * Adapts a safe byte input to java.io.InputStream, with a new stream object built on each access
 * to the property. read returns -1 at End and wraps any other throwable in an IOException.
 */
package ic.stream.input.ext

import ic.base.primitives.bytes.Unsigned
import ic.base.throwables.End
import ic.stream.input.SafeByteInput

import java.io.IOException
import java.io.InputStream

val <Throwable1: Throwable> SafeByteInput<Throwable1>.asInputStream: InputStream get() = object : InputStream() {
	override fun read(): Int {
		try {
			val nextByte = this@asInputStream.nextByteOrThrowEnd
			// Converts the signed byte to the 0–255 range InputStream expects, so byte -1 comes
			// back as 255, never as the end marker.
			return Unsigned.unsignedByteToInt32(nextByte)
		} catch (ignored: End) {
			return -1
		} catch (throwable: Throwable) {
			throw IOException(throwable)
		}
	}
}
