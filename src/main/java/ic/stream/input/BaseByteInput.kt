/*
 * Joins the safe byte-input base, fixed to the None throwable, with ByteInput, and picks
 * ByteInput's skip.
 */
package ic.stream.input

import ic.base.throwables.None

abstract class BaseByteInput : BaseSafeByteInput<None>(), ByteInput {

	override fun skip(amount: Int) = super<ByteInput>.skip(amount)

}
