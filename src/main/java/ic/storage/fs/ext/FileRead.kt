package ic.storage.fs.ext

import ic.ifaces.cancelable.Cancelable
import ic.storage.fs.File
import ic.stream.input.ByteInput

inline fun <Result> File.read(

	action: (ByteInput) -> Result

): Result {

	val closeable = openInput()

	val result = try { action(closeable) }
	catch (throwable: Throwable) {
		// Cancel instead of closing when the input supports it
		if (closeable is Cancelable) closeable.cancel() else closeable.close()
		throw throwable
	}

	// Reached only on success. The failure path has already cancelled or closed the input.
	closeable.close()

	return result
}
