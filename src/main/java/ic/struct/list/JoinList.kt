package ic.struct.list

import ic.annotations.Positive
import ic.annotations.Valid
import ic.base.throwables.End
import ic.interfaces.iterable.ext.forEach
import ic.struct.sequence.Sequence

class JoinList<Item>(private val parts: Sequence<List<Item>>) : BaseList<Item>() {


	constructor(vararg parts: List<Item>) : this(Sequence.FromArray(parts))


	/**
	 * A part that throws IndexOutOfBounds is skipped and its length is subtracted. With parts of
	 * lengths 3 and 2, index 4 becomes 1 in the second part.
	 */
	override fun implementGet(@Positive @Valid index: Int): Item {
		var remainingIndex = index
		try {
			val iterator = parts.newIterator()
			while (true) {
				val part = iterator.get()
				try {
					return part.getOrThrowIndexOutOfBounds(remainingIndex)
				}
				catch (outOfBounds: IndexOutOfBoundsException) { remainingIndex -= part.length }
			}
		}
		catch (end: End) { throw Error("List inconsistency") }
	}

	/**
	 * The length is recomputed on every call by walking all parts.
	 */
	override val length: Int get() {
		var length = 0
		parts.forEach { length += it.length }
		return length
	}


}
