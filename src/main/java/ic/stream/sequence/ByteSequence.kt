/*
 * A sequence of bytes whose iterators are ByteInputs; EMPTY resolves to the EmptyByteSequence
 * object on each access.
 */
package ic.stream.sequence

import ic.base.annotations.Narrowing
import ic.stream.input.ByteInput
import ic.struct.sequence.Sequence

interface ByteSequence : Sequence<Byte> {

	@Narrowing
	override fun newIterator () : ByteInput

	companion object {

		/** The sequence with no bytes. */
		val EMPTY : ByteSequence get() = ic.stream.sequence.empty.EmptyByteSequence

	}

}
