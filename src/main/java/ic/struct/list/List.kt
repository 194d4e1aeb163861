/*
 * A read-only indexed sequence, with a companion that serves as the receiver for constructor
 * extensions.
 */
package ic.struct.list

import ic.base.throwables.IndexOutOfBoundsException
import ic.ifaces.hascount.HasCount
import ic.struct.sequence.Sequence
import 𝕟
import 𝕫

interface List<out Item> : Sequence<Item>, HasCount {

	val length : 𝕟

	@Throws(IndexOutOfBoundsException::class)
	fun getOrThrowIndexOutOfBounds (index: 𝕟) : Item

	/**
	 * Turns the checked out-of-bounds exception into a runtime one carrying the length and the
	 * index, for callers not expecting the checked form.
	 */
	operator fun get (index: 𝕟) : Item {

		try {

			return getOrThrowIndexOutOfBounds(index)

		} catch (_: IndexOutOfBoundsException) {

			throw IndexOutOfBoundsException.Runtime(length, index)

		}

	}

	/**
	 * Widens an Int index to Long and reuses the checked lookup above.
	 */
	operator fun get (index: 𝕫) : Item = get(index.toLong())

	companion object
}
