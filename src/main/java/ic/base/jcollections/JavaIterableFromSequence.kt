/*
 * Adapts an ic Sequence to a Kotlin Iterable. Each iterator() call asks the sequence for a new
 * iterator, and hasNext and next work off one buffered item that End turns into false.
 */
package ic.base.jcollections

import ic.base.throwables.End
import ic.struct.sequence.Sequence

class JavaIterableFromSequence<Item> (private val sequence: Sequence<Item>) : Iterable<Item> {

    override fun iterator() = object : Iterator<Item> {

        val iterator = sequence.newIterator()

        var hasNext = false
        var next: Item? = null

        init { updateValues() }

        // Reads one item ahead so that hasNext() can answer without consuming
        fun updateValues() {

            try {

                next = iterator.getNextOrThrowEnd()
                hasNext = true
            }
            catch (end: End) {

                next = null
                hasNext = false
            }
        }

        override fun hasNext() = hasNext

        @Suppress("UNCHECKED_CAST")
        override fun next(): Item {
            val next = this.next
            // Fetch the following item before handing back the held one, so hasNext reflects what
            // remains.
            updateValues()
            return next as Item
        }

    }

}
