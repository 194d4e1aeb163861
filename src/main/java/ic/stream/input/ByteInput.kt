package ic.stream.input

import ic.base.throwables.End
import ic.base.throwables.IoException
import ic.ifaces.iterator.Iterator
import ic.ifaces.lifecycle.closeable.Closeable
import ic.stream.input.fromis.ByteInputFromInputStream
import java.io.InputStream

/**
 * Reads bytes one at a time; End marks that nothing is left. Closing releases what it reads from.
 */
interface ByteInput : Iterator<Byte>, Closeable {

	@Throws(End::class, IoException::class)
	fun getNextByteOrThrowEnd () : Byte

	override fun getNextOrThrowEnd () : Byte = getNextByteOrThrowEnd()

	@Throws(IoException::class)
	override fun close ()

	companion object {

		@Suppress("FunctionName")
		fun FromInputStream (inputStream: InputStream) : ByteInput = ByteInputFromInputStream(inputStream)

	}

}
