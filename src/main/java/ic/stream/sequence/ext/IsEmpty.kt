/*
 * Reports emptiness by trying to read one byte from a fresh iterator; End means empty.
 */
package ic.stream.sequence.ext

import ic.base.throwables.End
import ic.stream.sequence.ByteSequence

fun ByteSequence.isEmpty() : Boolean {
	val input = newIterator()
	return try {
		input.getNextByteOrThrowEnd()
		false
	} catch (end: End) { true }
}
