/*
 * Adapts an ic list, whose count and length are Long, to Kotlin's read-only List by converting
 * them to Int. Indexed lookups, index searches and iterators all go through get. contains walks
 * the wrapped list with forEach instead. Each iterator keeps its own cursor over a length captured
 * when it is made. subList wraps a SubList in another adapter of the same kind.
 */
package ic.base.jcollections

import ic.base.throwables.Break
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.SubList

@PublishedApi
internal class JavaListFromList<Item>(
	private val list: ic.struct.list.List<Item>
) : List<Item> {

	override val size: Int get() = list.count.toInt()
	override operator fun get(index: Int) = list[index]
	override fun isEmpty() = list.count == 0L

	override operator fun iterator() = listIterator()

	override operator fun contains(element: Item): Boolean {
		var isFound = false
		// isFound carries the result out of the lambda, and Break is thrown as soon as a match is
		// seen.
		list.forEach { if (it == element) { isFound = true; throw Break } }
		return isFound
	}

	override fun containsAll(elements: Collection<Item>): Boolean {
		elements.forEach { if (!contains(it)) return false }
		return true
	}

	@Synchronized
	override fun indexOf(element: Item): Int {
		val length = list.length.toInt()
		for (i in 0 until length) {
			if (get(i) == element) return i
		}
		return -1
	}

	@Synchronized
	override fun lastIndexOf(element: Item): Int {
		val length = list.length.toInt()
		// Scanning from the end makes the first hit the last occurrence; an empty list skips the
		// loop and gives -1.
		for (i in length - 1 downTo 0) {
			if (get(i) == element) return i
		}
		return -1
	}

	override fun listIterator(startingFromIndex: Int): ListIterator<Item> = object : ListIterator<Item> {

		// The length is read once, so hasNext does not follow later changes to the wrapped list's
		// length.
		val length = list.length
		var index = startingFromIndex

		override fun hasNext() = (this.index < length)
		override fun hasPrevious() = (this.index > 0)
		// next reads at the cursor and then advances, while previous steps back first, so next
		// followed by previous returns the same item.
		override fun next() = get(index++)
		override fun previous() = get(--index)
		override fun nextIndex() = this.index
		override fun previousIndex() = this.index - 1
	}

	override fun listIterator() = listIterator(0)

	override fun subList(fromIndex: Int, toIndex: Int): List<Item> = JavaListFromList(SubList(list, fromIndex, toIndex))
}
