/*
 * Exposes a byte array as a byte sequence. Each new iterator starts at index zero and returns one
 * byte per call. It throws End once past the last byte or after it is closed.
 */
package ic.stream.sequence.frombytearray

import ic.base.annotations.Throws
import ic.base.throwables.End
import ic.stream.input.ByteInput
import ic.stream.sequence.BaseByteSequence

abstract class ByteSequenceFromByteArray : BaseByteSequence() {
	
	
	protected abstract val byteArray : ByteArray
	
	
	override fun newIterator() : ByteInput = object : ByteInput {
		
		private var index = 0
		
		private var isClosed = false
		
		// Reading advances index only when a byte is returned, so later calls after End keep
		// throwing End.
		@Throws
		override fun getNextByteOrThrowEnd() =
			if (isClosed) throw End else if (index >= byteArray.size) throw End else byteArray[index++]
		
		override fun close() { isClosed = true }
		
	}
	
	
}
