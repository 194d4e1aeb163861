/*
 * Adapts an OutputStream supplied by a subclass to ByteOutput, rethrowing IOException as
 * IoException; close flushes before closing, while cancel closes without flushing.
 */
package ic.stream.output.fromos

import ic.base.throwables.IoException
import ic.stream.output.ByteOutput

import java.io.IOException
import java.io.OutputStream

abstract class ByteOutputFromOutputStream internal constructor() : ByteOutput {

	protected abstract val outputStream : OutputStream

	override fun putByte(byte: Byte) {
		try {
			// OutputStream.write keeps only the low 8 bits, so byte -1 is written as 0xFF.
			outputStream.write(byte.toInt())
		} catch (exception: IOException) {
			throw IoException
		}
	}

	override fun close() {
		try {
			outputStream.flush()
			outputStream.close()
		} catch (exception: IOException) {
			throw IoException
		}
	}

	override fun cancel() {
		try {
			outputStream.close()
		} catch (exception: IOException) {
			throw IoException
		}
	}

}
