/*
 * Extensions that copy a byte array or a ByteInput into a ByteOutput byte by byte.
 */
package ic.stream.output.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.End
import ic.ifaces.cancelable.Cancelable
import ic.stream.input.ByteInput
import ic.stream.output.ByteOutput

fun ByteOutput.write (bytes: ByteArray) {
	for (byte in bytes) putByte(byte)
}

fun ByteOutput.write (input: ByteInput) {
	// On failure the input is canceled (or closed if not cancelable), otherwise closed
	try {
		try {
			// End is swallowed here, so the outer catch sees only read or putByte failures, and
			// the normal path goes on to close the input.
			while (true) this.putByte(input.getNextByteOrThrowEnd())
		} catch (end: End) {
			Firebase.crashlytics.recordException(end)
		}
	} catch (throwable: Throwable) {
		if (input is Cancelable) input.cancel() else input.close()
		throw throwable
	}
	input.close()
}
