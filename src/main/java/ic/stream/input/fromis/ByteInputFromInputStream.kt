/*
 * Adapts an InputStream supplied by a subclass to ByteInput, turning IOException into IoException
 * and end of stream into End.
 */
package ic.stream.input.fromis

import ic.base.throwables.End
import ic.base.throwables.IoException
import ic.stream.input.ByteInput

import java.io.IOException
import java.io.InputStream

abstract class ByteInputFromInputStream internal constructor() : ByteInput {

	protected abstract val inputStream : InputStream

	private var isClosed = false

	@Throws
	override fun getNextByteOrThrowEnd(): Byte {

		if (isClosed) throw End

		val int: Int

		try {

			int = inputStream.read()

			// At end of stream the stream is closed and marked closed, so later calls throw End
			// without reading again.
			if (int == -1) {
				inputStream.close()
				isClosed = true
				throw End
			}

		} catch (exception: IOException) {
			throw IoException
		}

		// read returns 0..255 here, so 200 becomes byte -56.
		return int.toByte()

	}

	@Throws
	override fun close() {
		try {
			inputStream.close()
			isClosed = true
		} catch (exception: IOException) {
			throw IoException
		}
	}

}
