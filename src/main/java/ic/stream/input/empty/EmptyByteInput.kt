package ic.stream.input.empty

import ic.base.throwables.End
import ic.stream.input.ByteInput

/**
 * An input with no bytes: every read throws End.
 */
class EmptyByteInput : ByteInput {

	override fun getNextByteOrThrowEnd () : Byte = throw End

	override fun close () {}

}
