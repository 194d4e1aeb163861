/*
 * Sequence over an array: each iterator keeps its own index from 0, so iterations are independent,
 * and it throws End once the index reaches the array size.
 */
package ic.struct.sequence.from.array

import ic.base.annotations.Throws
import ic.base.throwables.End
import ic.ifaces.iterator.Iterator
import ic.struct.sequence.BaseSequence

class SequenceFromArray<Item : Any> (private val array: Array<out Item>) : BaseSequence<Item>() {

	override fun newIterator() : Iterator<Item> = object : Iterator<Item> {

		var index = 0

		@Throws override fun getNextOrThrowEnd() : Item {
				if (this.index >= array.size) throw End
				return array[this.index++]
			}

	}

}
