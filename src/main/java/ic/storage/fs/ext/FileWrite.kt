/*
 * Writes to a file, closing the output on success and cancelling it before rethrowing on any
 * failure.
 */
package ic.storage.fs.ext

import ic.ifaces.cancelable.Cancelable
import ic.storage.fs.File
import ic.stream.output.ByteOutput
import ic.stream.sequence.ByteSequence

fun File.write(bytes: ByteSequence) {

	val output = openOutput()

	try {
		output.write(bytes)
		// Close sits inside the try, so a failing close also leads to cancel.
		output.close()
	} catch (throwable: Throwable) {
		output.cancel()
		throw throwable
	}

}


inline fun File.write(

	action: (ByteOutput) -> Unit

) {

	val closeable = openOutput()

	try { action(closeable) }
	catch (throwable: Throwable) {
		// Cancel instead of closing when the output supports it
		if (closeable is Cancelable) closeable.cancel() else closeable.close()
		throw throwable
	}

	closeable.close()
}
