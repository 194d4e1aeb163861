/*
 * Uses ByteBuffer's own conversion when the sequence is one, otherwise drains a fresh iterator
 * into a ByteBuffer first.
 */
package ic.stream.sequence.ext

import ic.stream.buffer.ByteBuffer
import ic.stream.input.ext.readToByteBuffer
import ic.stream.sequence.ByteSequence

fun ByteSequence.toByteArray() : ByteArray =
	if (this is ByteBuffer) toByteArray()
	else this.newIterator().readToByteBuffer().toByteArray()
