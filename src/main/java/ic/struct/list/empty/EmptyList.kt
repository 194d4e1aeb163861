/*
 * A single shared immutable list with no items. Its length is 0, and implementGet throws
 * WrongCallException.Error on every call.
 */
package ic.struct.list.empty

import ic.base.throwables.WrongCallException
import ic.struct.list.BaseList

object EmptyList : BaseList<Nothing>() {

	override val isListImmutable get() = true

	override val length get() = 0L

	override fun implementGet (index: Long) : Nothing {
		throw WrongCallException.Error()
	}

}
