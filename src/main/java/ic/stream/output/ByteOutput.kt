/*
 * Defines a byte sink that must support putByte, cancel and close; writing a sequence feeds its
 * bytes one at a time into putByte.
 */
package ic.stream.output

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.annotations.Throws
import ic.base.throwables.End
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.lifecycle.closeable.Closeable
import ic.ifaces.writer.Writer
import ic.stream.input.ByteInput
import ic.stream.sequence.ByteSequence

/**
 *
 * An interface that represents an unbuffered output stream of bytes.
 *
 * @see [Writer], [Cancelable], [Closeable]
 *
 *
 */

interface ByteOutput : Writer<ByteSequence>, Cancelable, Closeable {

	@Throws
	override fun write (bytes: ByteSequence) {
		val input : ByteInput = bytes.newIterator()
		try {
			// Loops until the sequence's iterator throws End, which ends the write normally; other
			// failures from reading or from putByte propagate.
			while (true) putByte(input.getNextByteOrThrowEnd())
		} catch (end: End) {
			Firebase.crashlytics.recordException(end)
		}
	}

	@Throws fun putByte (byte: Byte)

	@Throws override fun cancel ()

	@Throws override fun close ()

}
