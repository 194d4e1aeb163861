package ic.struct.list

import ic.annotations.Positive
import ic.annotations.Valid
import ic.base.throwables.End
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.collection.ext.foreach.forEach
import ic.struct.sequence.Sequence
import ic.struct.sequence.from.array.SequenceFromArray

/**
 * Presents several part lists end to end without copying them. get walks the parts from the start
 * and subtracts each skipped part's length from the index. length sums all the part lengths, so
 * both cost a pass over the parts.
 */
class JoinList<Item>(private val parts: Sequence<List<Item>>) : BaseList<Item>() {


	constructor(vararg parts: List<Item>) : this(SequenceFromArray(parts))


	override fun implementGet(@Positive @Valid index: Long): Item {
		var remainingIndex = index
		try {
			val iterator = parts.newIterator()
			while (true) {
				val part = iterator.getNextOrThrowEnd()
				try {
					// With parts of lengths 2 and 3 and index 3, the first part is out of bounds,
					// the index becomes 1, and the second part returns its item at 1.
					return part.getOrThrowIndexOutOfBounds(remainingIndex)
				}
				catch (outOfBounds: IndexOutOfBoundsException) { remainingIndex -= part.length }
			}
		}
		catch (end: End) { throw Error("List inconsistency") }
	}

	override val length: Long get() {
		var length = 0L
		parts.forEach { length += it.length }
		return length
	}


}
