/*
 * Replaces a named file's content by getting the file through createFileReplacing and writing
 * through its output. On failure the output is cancelled, or in the inline form closed if it is
 * not Cancelable, and the error is rethrown. Close happens only after a successful write.
 */
package ic.storage.fs.ext

import ic.ifaces.cancelable.Cancelable
import ic.storage.fs.Folder
import ic.stream.output.ByteOutput
import ic.stream.sequence.ByteSequence

inline fun Folder.writeFileReplacing(

	name: String,

	write: (ByteOutput) -> Unit

) {
	val closeable = createFileReplacing(name = name).openOutput()
	try {
		write(closeable)
	} catch (throwable: Throwable) {
		// Cancel instead of closing when the output supports it
		if (closeable is Cancelable) closeable.cancel() else closeable.close()
		throw throwable
	}
	closeable.close()
}

fun Folder.writeFileReplacing(name: String, bytes: ByteSequence) {

	val output = createFileReplacing(name = name).openOutput()

	try {
		output.write(bytes)
	} catch (throwable: Throwable) {
		output.cancel()
		throw throwable
	}

	output.close()

}
