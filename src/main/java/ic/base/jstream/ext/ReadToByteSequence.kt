/*
 * Reads the stream through a new ByteInput wrapper into a byte buffer, which is returned as a
 * ByteSequence.
 */
package ic.base.jstream.ext

import ic.stream.input.ext.readToByteBuffer
import ic.stream.sequence.ByteSequence

import java.io.InputStream

fun InputStream.readToByteSequence () : ByteSequence {
	return asByteInput.readToByteBuffer()
}
